/*
 * Yes dismisses the dialog first through the inherited onClick, then finishes the home screen.
 */
package app.ui.base.listeners;

import android.app.Dialog;
import android.view.View;

import info.bks.menu.Activity.ActHomeScreen;

/**
 * Closes the exit dialog and the home screen.
 */
public class ExitYesListener extends ExitNoListener {
    public ExitYesListener(ActHomeScreen activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        activity.finish();
    }
}
