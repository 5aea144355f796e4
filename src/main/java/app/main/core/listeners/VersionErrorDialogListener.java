/*
 * Closes the splash activity on any button press and ignores which button was chosen, so no choice
 * in this dialog lets the splash continue.
 */
package app.main.core.listeners;

import android.content.DialogInterface;

import info.bks.menu.Activity.ActSplashScreen;

public class VersionErrorDialogListener implements DialogInterface.OnClickListener {
    public ActSplashScreen activity;

    public VersionErrorDialogListener(ActSplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
