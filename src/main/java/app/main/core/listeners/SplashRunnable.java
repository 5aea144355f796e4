/*
 * UpdateDialogListener starts this on a new thread, so the one-second sleep stays off the UI
 * thread. The screen switch is posted back to the UI thread, because starting activities must
 * happen there.
 */
package app.main.core.listeners;

import android.content.Intent;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.Activity.ActLogin;
import info.bks.menu.Activity.ActSplashScreen;

/**
 * Waits about a second, then opens the home screen when a user is saved, else the login screen,
 * and closes the splash.
 */
public class SplashRunnable implements Runnable {
    public ActSplashScreen activity;

    public SplashRunnable(ActSplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt ends the run without navigating, and the splash stays open.
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String user = (String) AppUtils.getPref(activity, "PREF_USER", "");
                // Any non-empty PREF_USER string counts as a saved user.
                activity.startActivity(new Intent(activity, user.length() > 0 ? ActHomeScreen.class : ActLogin.class));
                activity.finish();
            }
        });
    }
}
