/*
 * Cancel inherits No's onClick, so it only dismisses the dialog and leaves the screen open.
 */
package app.ui.base.listeners;

import android.app.Dialog;

import info.bks.menu.Activity.ActHomeScreen;

/**
 * Cancel, like No, only closes the exit dialog.
 */
public class ExitCancelListener extends ExitNoListener {
    public ExitCancelListener(ActHomeScreen activity, Dialog dialog) {
        super(activity, dialog);
    }
}
