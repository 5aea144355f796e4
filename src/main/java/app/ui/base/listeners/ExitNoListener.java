/*
 * Base of the exit dialog's buttons: it holds the screen and the dialog, and its onClick only
 * dismisses the dialog.
 */
package app.ui.base.listeners;

import android.app.Dialog;
import android.view.View;

import info.bks.menu.Activity.ActHomeScreen;

/**
 * Closes the exit dialog and stays on the home screen.
 */
public class ExitNoListener implements View.OnClickListener {
    /**
     * Kept for subclasses; ExitYesListener finishes this screen.
     */
    public ActHomeScreen activity;
    public Dialog dialog;

    public ExitNoListener(ActHomeScreen activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
