/*
 * Drives the home screen after sign-in against the API server and checks what its answers make the
 * screen show. This covers the drawer header and menu, the notices and the self-moving slider, the
 * medium buttons and their standards, the options menu, the exit dialog and the model paper flag.
 * Each test waits through answered until both first replies have landed, so no request in flight
 * leaks into a later check.
 */
package info.bks.menu;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.Activity.ActNotification;
import info.bks.menu.Activity.ActSubjects;
import info.bks.menu.Activity.ActUPIPayment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTest {

    /** The home screen as the app opens it after login, once answered. */
    static ActHomeScreen home() {
        signIn();
        return answered(open(ActHomeScreen.class, new Intent()));
    }

    /** The home screen once its notices and standards came, so none of its requests is left in flight. */
    static ActHomeScreen answered(ActHomeScreen home) {
        // standards is set by MediumListener and sliderImages by NoticeBoardListener, each as the
        // last step of handling its first reply.
        waitFor(() -> home.standards != null && home.sliderImages != null);
        return home;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsTheUserAndItsItems() {
        ActHomeScreen home = home();
        ViewGroup toolbar = home.binding.content.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every toolbar child that has a content description, which is how the button
            // that opens the drawer is reached.
            if (toolbar.getChildAt(i).getContentDescription() != null) {
                toolbar.getChildAt(i).performClick();
            }
        }
        waitFor(() -> {
            home.binding.drawerLayout.computeScroll(); // what each drawn frame of the slide does
            return home.binding.drawerLayout.isDrawerOpen(Gravity.START);
        });
        View header = home.binding.navigationView.getHeaderView(0);
        assertEquals("Asha", text(header, R.id.txtName));
        assertEquals("9800000001", text(header, R.id.txtMobileNo));
        // The saved user's City id must appear as the matching name from the saved cities.
        assertEquals("Surat", text(header, R.id.txtCity));
        assertEquals("Version 1.0", text(header, R.id.txtVersion));
        assertEquals(3, home.binding.navigationView.getMenu().size());
        // The donate item must start the payment screen with the donation text as its message.
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.donate, 0);
        assertEquals(home.getString(R.string.msg_donation), started(home, ActUPIPayment.class).getStringExtra("message"));
    }

    @Test
    public void noticesShowAndTheSliderMovesOnByItselfTillTheScreenCloses() {
        signIn();
        // The controller is kept so the screen can later be driven through pause, stop and
        // destroy.
        ActivityController<ActHomeScreen> controller = Robolectric.buildActivity(ActHomeScreen.class).setup();
        ActHomeScreen home = answered(controller.get());
        // The two notices joined by a newline, as NoticeBoardListener builds them.
        assertEquals("School reopens on 10 June.\nUnit test 1 on 1 July.", home.binding.content.txtNotice.getText().toString());
        ViewPager slider = home.binding.content.sliderPager;
        assertEquals(2, slider.getAdapter().getCount());
        // With no input, the slider moves on to the second image and then wraps back to the first.
        waitFor(() -> slider.getCurrentItem() == 1);
        waitFor(() -> slider.getCurrentItem() == 0);
        // Timer threads before destroy; destroying the screen must end exactly one of them.
        long timers = timers();
        controller.pause().stop().destroy();
        waitFor(() -> timers() == timers - 1);
    }

    static long timers() {
        // java.util.Timer names its threads "Timer-" followed by a number.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void mediumsListTheirStandards() {
        ActHomeScreen home = home();
        RadioGroup mediums = home.binding.content.radioGroupMedium;
        assertEquals(2, mediums.getChildCount());
        assertEquals("English", ((RadioButton) mediums.getChildAt(0)).getText().toString());
        // With nothing saved under PREF_MEDIUM, the first medium is the checked one.
        assertEquals(mediums.getChildAt(0).getId(), mediums.getCheckedRadioButtonId());
        assertEquals("[Std 9, Std 10]", home.standards.toString());

        // Checking the second medium must reload the standards and save its id.
        mediums.getChildAt(1).performClick();
        waitFor(() -> home.standards.toString().equals("[Dhoran 9, Dhoran 10]"));
        assertEquals("2", AppUtils.getPref(app(), "PREF_MEDIUM", ""));
        GridView grid = home.binding.content.gridStandard;
        assertEquals("Dhoran 10", grid.getAdapter().getItem(1).toString());
        // Tapping the second grid item must pass that standard's StdId.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("22", started(home, ActSubjects.class).getStringExtra("std_id"));

        // A fresh home screen reads the saved medium and checks the second button.
        RadioGroup saved = home().binding.content.radioGroupMedium;
        assertEquals(saved.getChildAt(1).getId(), saved.getCheckedRadioButtonId());
    }

    @Test
    public void optionsMenuOpensNotificationsAndShares() {
        ActHomeScreen home = home();
        shadowOf(home).clickMenuItem(R.id.notification);
        assertTrue(started(home, ActNotification.class).getStringExtra("notification").contains("\"Title\":\"Welcome\""));
        shadowOf(home).clickMenuItem(R.id.share);
        // Sharing goes through a chooser, which wraps the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=info.bks.menu"));
    }

    @Test
    public void backAsksBeforeClosing() {
        ActHomeScreen home = home();
        // Yes comes last because it finishes the screen; No and Cancel must each close the dialog
        // and leave the screen open.
        for (int button : new int[]{R.id.btnNo, R.id.btnCancel, R.id.btnYes}) {
            home.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(button));
            assertFalse(dialog.isShowing());
            assertEquals(button == R.id.btnYes, home.isFinishing());
        }
    }

    @Test
    public void modelPaperFlagFollowsTheLastLoginDate() {
        // Milliseconds in a day, used to backdate the stored login date.
        long day = 24 * 60 * 60 * 1000L;
        String today = AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy");
        // {days since the stored login date, flag before, flag after}; -1: nothing stored yet
        long[][] cases = {{-1, 1, 0}, {0, 1, 1}, {1, 0, 1}, {3, 1, 0}};
        // Example: {1, 0, 1} stores yesterday with the flag off and expects it on afterwards; {3,
        // 1, 0} stores three days ago with the flag on and expects it off.
        for (long[] c : cases) {
            AppUtils.setPref(app(), "PREF_Is_All_Model_Paper_Enable", c[1] == 1);
            AppUtils.setPref(app(), "PREF_Last_Login_Date", c[0] < 0 ? "" : AppUtils.formatDate(System.currentTimeMillis() - c[0] * day, "dd-MM-yyyy"));
            // home() signs in again and waits for both replies before the prefs are read back.
            home();
            assertEquals(c[2] == 1, AppUtils.getPref(app(), "PREF_Is_All_Model_Paper_Enable", false));
            // In every case, opening the screen stores today as the last login date.
            assertEquals(today, AppUtils.getPref(app(), "PREF_Last_Login_Date", ""));
        }
    }
}
