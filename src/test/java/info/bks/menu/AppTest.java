/*
 * Base of the app's Robolectric tests: it starts the API server before a test class and stops it
 * after. It also gives helpers to save a signed-in user, open screens, follow started intents,
 * click, and wait for replies and dialogs. The main looper only runs when idled by hand, so
 * waitFor and click are what let posted work run.
 */
package info.bks.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import common.AppUtils;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the API stub, started once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Its City holds one of the CityId values in CITIES, so a screen can turn it into a city name.
     */
    static final String USER = "{\"PKUserId\":\"101\",\"MobileNo\":\"9800000001\",\"Name\":\"Asha\",\"City\":\"902\",\"IsOtpRequire\":\"false\",\"OTPNumber\":\"123456\"}";
    static final String CITIES = "[{\"CityId\":\"901\",\"City\":\"Ahmedabad\"},{\"CityId\":\"902\",\"City\":\"Surat\"},{\"CityId\":\"903\",\"City\":\"Rajkot\"},{\"CityId\":\"904\",\"City\":\"Other\"}]";

    @BeforeClass
    public static void startApi() throws Exception {
        stubs.ApiServer.start();
    }

    @AfterClass
    public static void stopApi() {
        stubs.ApiServer.stop();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What login leaves saved. */
    static void signIn() {
        AppUtils.setPref(app(), "PREF_USER", USER);
        AppUtils.setPref(app(), "PREF_CITY", CITIES);
        AppUtils.setPref(app(), "PREF_MOBILE_NO", "9800000001");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the whole create, start and resume sequence, as a launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the screen that `from` started, which must be a `type`. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // Each call takes the next started intent off the queue, so two calls see two different
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that `from` started, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds, each advancing the main looper by 10 ms and sleeping 40 ms of real
        // time so that threads doing network work can answer; about 20 s in all.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(40_000_000);
        }
    }

    static void click(View view) {
        assertTrue(view.performClick());
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null when there is no dialog or the latest one has been closed.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static void waitForDialog(String message) {
        waitFor(() -> message.equals(dialog()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
