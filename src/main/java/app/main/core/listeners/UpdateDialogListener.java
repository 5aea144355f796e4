/*
 * Every button other than the positive one, including negative, takes the No path. That path
 * starts a fresh SplashRunnable thread, which then continues the splash.
 */
package app.main.core.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.bks.menu.Activity.ActSplashScreen;

/**
 * Yes opens the app's store page and closes the splash; No goes on without updating.
 */
public class UpdateDialogListener implements DialogInterface.OnClickListener {
    public ActSplashScreen activity;

    public UpdateDialogListener(ActSplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The market: scheme opens the store listing for this app's own package id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            activity.finish();
        } else {
            new Thread(new SplashRunnable(activity)).start();
        }
    }
}
