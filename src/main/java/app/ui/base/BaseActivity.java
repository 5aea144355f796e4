/*
 * Base activity with two helpers for its subclasses: one installs the layout's toolbar as the
 * action bar, the other builds a non-cancelable alert. setupActionBar looks the toolbar up in the
 * current content view, so it must run after the content view is set.
 */
package app.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import info.bks.menu.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * The layout's R.id.toolbar becomes the action bar, with the title and, when asked, the up
     * arrow.
     */
    public void setupActionBar(int title, boolean home) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // title is a string resource id, not text.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(home);
    }

    /**
     * buttons 2 gives Yes and No, anything else OK. A button calls the listener when there is one,
     * else closes the screen when finishOnClose.
     */
    public void showDialog(String title, String message, final boolean finishOnClose, int buttons, DialogInterface.OnClickListener listener) {
        if (listener == null) {
            // With finishOnClose false, this default listener does nothing, and the button only
            // closes the dialog.
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (finishOnClose) {
                        finish();
                    }
                }
            };
        }
        // Not cancelable, so back or an outside tap can't close it; only a button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
        // A null or empty title leaves the dialog with no title.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        if (buttons == 2) {
            builder.setPositiveButton("Yes", listener).setNegativeButton("No", listener);
        } else {
            builder.setPositiveButton("OK", listener);
        }
        builder.show();
    }
}
