/*
 * Drives the app from the launcher intent through each screen it opens by itself, printing each
 * screen's visible text and saving a PNG of it, until a screen starts nothing and waits for input.
 * launch first makes sure something answers on localhost:8754, starting stubs.ApiServer when a
 * connection fails, and answers the splash's permission request with Allow. It then loops: idle
 * the main looper and poll for a started activity, record the current screen, then build the
 * activity that was started. main runs the same test through JUnit so the exit code reflects the
 * outcome. The class annotations fix a 360x640dp xhdpi screen and native graphics, so drawing
 * gives real pixels.
 */
package info.bks.menu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.bks.menu.Activity.ActSplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, with Robolectric as the Android host: the host's part only.
 * Run it with `mvn -q test-compile exec:exec@start` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        // Exit status is 0 when the test passed and 1 otherwise, so a shell or build step can
        // check it.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Only a successful connect counts as the port being served; any failure, refused or
        // otherwise, starts the server in this process.
        try (Socket socket = new Socket("localhost", 8754)) {
            System.out.println("API stub already answers on localhost:8754");
        } catch (Exception e) {
            stubs.ApiServer.start();
        }
        Activity activity = Robolectric.buildActivity(ActSplashScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Permission asked: " + String.join(", ", request.requestedPermissions) + " -> Allow");
            // The grant is recorded on the application before the result is delivered, so a later
            // permission check in the activity sees it granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Drops whatever the splash queued before the answer, so the polling below only sees
            // activities started after the permission.
            shadowOf(activity).getNextStartedActivity();
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        for (int screen = 1; ; screen++) {
            Intent next = null;
            // Each screen gets up to 8 seconds, and polling every 50 ms gives roughly 160 looper
            // idles before the loop gives up.
            long end = System.currentTimeMillis() + 8000;
            AlertDialog dialog = null;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
                // The latest dialog is global to Robolectric, so it may belong to an earlier
                // screen; the isShowing check below leaves out closed ones.
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
            // File names carry a two-digit screen counter, so screen 3 on ActLogin gives
            // 03-ActLogin.png and the files sort in visit order.
            screenshot(activity, String.format("%02d-%s.png", screen, name));
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getMessage());
            }
            // An intent with no component cannot be turned into an activity class, so it ends the
            // walk just like no intent at all.
            if (next == null || next.getComponent() == null) {
                System.out.println("Waiting for input on " + name);
                return;
            }
            // The next screen is built with the very intent that was started, so it sees the same
            // extras the app passed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with their whole subtree, so only text a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents appear; views
        // with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String fileName) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows from the screen
        // qualifiers on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", fileName);
        // Creates target/screens on first use; the result of mkdirs is not checked, and a failure
        // shows up when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }
}
