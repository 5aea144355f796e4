/*
 * Tests startup: the splash screen with its permission request, version check, date check and
 * server errors, then login, OTP sign-up and a second login by a known user. Screens are opened
 * through AppTest helpers against the local API server on port 8754. Tests that need a different
 * server stop stubs.ApiServer and restart it in finally, so later tests find it running. Dialog
 * buttons and spinner selections are followed by idling the main looper, because their handlers
 * post work. Shared JVM state, such as the default time zone, is also restored in finally.
 */
package info.bks.menu;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.Activity.ActLogin;
import info.bks.menu.Activity.ActSplashScreen;
import info.bks.menu.Activity.ActVerifyOTP;

import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends AppTest {

    /** The launcher starts the splash, and the user allows the storage permission when asked. */
    static ActSplashScreen startApp() {
        ActSplashScreen splash = open(ActSplashScreen.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash asks only when the permission is missing; its queued started activity is
        // dropped first, so started() later sees only what follows the grant.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            shadowOf(splash).getNextStartedActivity();
            shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
            // Uses request code 1, as deniedPermissionClosesSplash does; the grant is recorded on
            // the application before the result arrives.
            splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        }
        return splash;
    }

    static void pressDialogButton(int which) {
        // Takes the latest dialog whatever screen showed it, clicks the button, then idles so that
        // work posted by the click runs before any assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the number on the login screen; the server's answer opens the OTP screen. */
    static ActVerifyOTP login(String mobileNo) {
        // Seeds the city list the splash would have saved, since the login screen is opened here
        // without a splash run.
        AppUtils.setPref(app(), "PREF_CITY", CITIES);
        ActLogin login = open(ActLogin.class, new Intent());
        login.binding.edtMobileNo.setText(mobileNo);
        click(login.binding.btnLogin);
        // The login waits on the server's answer, so the test polls until a started activity is
        // queued; peek leaves that activity for next() to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, ActVerifyOTP.class);
    }

    @Test
    public void appStartStoresInstanceIdToken() {
        // Idling lets pending startup work run before the stored token is read; only the token's
        // length is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36, ((String) AppUtils.getPref(app(), "FCM_TOKEN", "")).length());
    }

    @Test
    public void launcherShowsVersionThenLoginWithGeneralDataSaved() {
        ActSplashScreen splash = startApp();
        // The first permission requested must be the storage one.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Version 1.0", splash.versionView.getText().toString());
        // Waiting on isFinishing makes the started() check run after the splash is done with its
        // work.
        waitFor(splash::isFinishing);
        started(splash, ActLogin.class);
        // These values come from the server's general data, fetched during the splash.
        assertEquals("school@upi", AppUtils.getPref(app(), "PREF_UPI_ID", ""));
        assertEquals("51", AppUtils.getPref(app(), "PREF_UPI_AMT", ""));
        assertTrue(((String) AppUtils.getPref(app(), "PREF_CITY", "")).contains("\"City\":\"Other\""));
    }

    @Test
    public void savedUserGoesStraightHome() {
        // With a saved user the splash skips login and opens the home screen.
        signIn();
        ActSplashScreen splash = startApp();
        waitFor(splash::isFinishing);
        started(splash, ActHomeScreen.class);
    }

    @Test
    public void deniedPermissionClosesSplash() {
        // No launcher intent is needed: a denied result alone must finish the splash.
        ActSplashScreen splash = open(ActSplashScreen.class, new Intent());
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerServerVersionOffersUpdate() throws Exception {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        // Version code 0 is installed over the real package info, so any version the server
        // reports is newer and the update dialog appears.
        info.versionCode = 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        String question = "A new version of the application is available.\n\nDo you want to update?";

        // Two launches in one test: declining lets startup go on to login, while accepting opens
        // the store page and finishes the splash.
        ActSplashScreen declined = startApp();
        waitForDialog(question);
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
        waitFor(declined::isFinishing);
        started(declined, ActLogin.class);

        ActSplashScreen accepted = startApp();
        waitForDialog(question);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The store link carries this app's package id.
        assertEquals("market://details?id=info.bks.menu", shadowOf(accepted).getNextStartedActivity().getDataString());
        assertTrue(accepted.isFinishing());
    }

    @Test
    public void deviceDateADayOffTheServerIsStopped() {
        TimeZone serverZone = TimeZone.getDefault();
        LocalDate serverDate = LocalDate.now(serverZone.toZoneId());
        // Picks a device zone whose date differs from the default zone's. GMT+14 and GMT-12 are 26
        // hours apart, so their dates always differ, and if +14 shares the default date then -12
        // cannot. At 20:00 in GMT+05:30, for example, +14 is already on the next day, so +14 is
        // used.
        String deviceZone = LocalDate.now(ZoneId.of("GMT+14:00")).equals(serverDate) ? "GMT-12:00" : "GMT+14:00";
        TimeZone.setDefault(TimeZone.getTimeZone(deviceZone));
        try {
            ActSplashScreen splash = startApp();
            waitForDialog(splash.getString(R.string.msg_mobile_date_not_match));
            pressDialogButton(AlertDialog.BUTTON_POSITIVE);
            assertTrue(splash.isFinishing());
        } finally {
            // Restores the zone, so later tests in the same JVM run on the real date.
            TimeZone.setDefault(serverZone);
        }
    }

    @Test
    public void serverErrorStatusIsShownAndClosesSplash() throws Exception {
        // The API server is stopped first to free the port for the refusing server.
        stubs.ApiServer.stop();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("localhost", 8754), 0);
        refusing.createContext("/", exchange -> {
            // The HTTP status is 200; the failure travels only in the body fields, and its Message
            // is what the dialog must show.
            byte[] body = "{\"ErrorCode\":\"1\",\"Status\":\"0\",\"Message\":\"Closed for maintenance\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            ActSplashScreen splash = startApp();
            waitForDialog("Closed for maintenance");
            pressDialogButton(AlertDialog.BUTTON_POSITIVE);
            assertTrue(splash.isFinishing());
        } finally {
            // Stops with no delay, then restarts the API server so later tests have it again.
            refusing.stop(0);
            stubs.ApiServer.start();
        }
    }

    @Test
    public void unreachableServerIsShown() throws Exception {
        // With nothing listening the connection fails, and the splash must show the network
        // message instead of moving on.
        stubs.ApiServer.stop();
        try {
            ActSplashScreen splash = startApp();
            waitForDialog("Unable to reach the server. Please check your internet connection and try again.");
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            stubs.ApiServer.start();
        }
    }

    @Test
    public void loginChecksTheNumberBeforeAskingTheServer() {
        ActLogin login = open(ActLogin.class, new Intent());
        // Five digits fail the local check, so a toast appears and no screen is started.
        login.binding.edtMobileNo.setText("12345");
        click(login.binding.btnLogin);
        assertEquals(login.getString(R.string.msg_enter_valid_mobile_no), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A ten-digit number passes, and the OTP screen shows that number.
        assertEquals("9800000002", login("9800000002").binding.mobileText.getText().toString());
    }

    @Test
    public void newUserSignsUpWithTheOtpFromTheServerLogThenLogsInAgain() {
        // Collects the messages the API server logs during login; the OTP is read from them.
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger("ApiServer"); // held, as LogManager keeps loggers only weakly
        logger.addHandler(handler);
        ActVerifyOTP screen = login("9800000003");
        // Removed right after login, so the list holds only messages from this sign-up.
        logger.removeHandler(handler);
        assertEquals(View.VISIBLE, screen.binding.otpEdit.getVisibility());
        // Five entries, with the prompt "Select City" first, so index 2 is the second real city.
        assertEquals(5, screen.binding.citySpinner.getCount());
        assertEquals("Select City", screen.binding.citySpinner.getSelectedItem().toString());
        screen.binding.nameEdit.setText("Ravi");
        screen.binding.citySpinner.setSelection(2);
        // Strips the log prefix, leaving only the OTP the server produced for this number.
        screen.binding.otpEdit.setText(log.get(0).replace("OTP for 9800000003: ", ""));
        click(screen.binding.submitButton);
        waitFor(screen::isFinishing);
        // Signing up finishes the login screen as well, not just the OTP screen.
        assertTrue(ActLogin.instance.isFinishing());
        started(screen, ActHomeScreen.class);
        // Spinner index 2 is stored as city id 902 in the saved user.
        assertTrue(((String) AppUtils.getPref(app(), "PREF_USER", "")).contains("\"Name\":\"Ravi\",\"City\":\"902\""));

        // Same number again: the known user comes back with name and city filled in and no OTP
        // field.
        ActVerifyOTP again = login("9800000003");
        assertEquals("Ravi", again.binding.nameEdit.getText().toString());
        assertEquals("Surat", again.binding.citySpinner.getSelectedItem().toString());
        assertEquals(View.GONE, again.binding.otpEdit.getVisibility());

        again.binding.citySpinner.setSelection(4);
        // Index 4 reveals the free-text city field; idling lets the selection listener run before
        // the field is typed into.
        shadowOf(Looper.getMainLooper()).idle();
        again.binding.cityEdit.setText("Vadodara");
        click(again.binding.submitButton);
        waitFor(again::isFinishing);
        // A typed city is stored as its name rather than an id, and the home drawer header shows
        // it.
        assertTrue(((String) AppUtils.getPref(app(), "PREF_USER", "")).contains("\"City\":\"Vadodara\""));
        View header = HomeScreenTest.answered(next(again, ActHomeScreen.class)).binding.navigationView.getHeaderView(0);
        assertEquals("Vadodara", HomeScreenTest.text(header, R.id.txtCity));
    }

    @Test
    public void otpFormChecksEachFieldInOrder() {
        AppUtils.setPref(app(), "PREF_CITY", CITIES);
        // A saved user that requires an OTP and has a blank name and city, so each check on submit
        // is reached in turn.
        AppUtils.setPref(app(), "PREF_USER", "{\"PKUserId\":\"0\",\"MobileNo\":\"9800000009\",\"Name\":\"\",\"City\":\"\",\"IsOtpRequire\":\"true\"}");
        ActVerifyOTP screen = open(ActVerifyOTP.class, new Intent());
        click(screen.binding.submitButton);
        assertEquals("Please Enter Name", dialog());
        screen.binding.nameEdit.setText("Ravi");
        click(screen.binding.submitButton);
        assertEquals("Please Select City", dialog());
        // The free-text city field stays hidden until index 4 is selected.
        assertEquals(View.GONE, screen.binding.cityEdit.getVisibility());
        screen.binding.citySpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.cityEdit.getVisibility());
        click(screen.binding.submitButton);
        assertEquals("Please Enter City", dialog());
        screen.binding.cityEdit.setText("Vadodara");
        screen.binding.otpEdit.setText("12345");
        click(screen.binding.submitButton);
        // Even with every other field filled, a five-digit OTP is refused and the screen stays
        // open.
        assertEquals("Please Enter OTP.", dialog());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedOtpShowsTheServerMessageAndStays() {
        ActVerifyOTP screen = login("9800000004");
        screen.binding.nameEdit.setText("Mira");
        screen.binding.citySpinner.setSelection(1);
        // The server rejects this OTP; its message comes back in a dialog and the screen stays
        // open.
        screen.binding.otpEdit.setText("000000");
        click(screen.binding.submitButton);
        waitForDialog("Invalid OTP");
        assertFalse(screen.isFinishing());
    }
}
