/*
 * Builds the main screen. It has a navigation drawer whose header shows the saved mobile number,
 * version, user name and city, a timed image slider, and a toolbar menu for notifications and
 * sharing. onCreate reads the user and the city list from preferences as Gson JSON, updates the
 * model-paper flag from the stored last-login date, and requests the notice board with an ApiTask
 * handled by a NoticeBoardListener. mediumCheckedListener, once attached to a radio group, saves
 * the selected medium and then requests EDUM01/Method04 with it. The back key opens an exit dialog
 * instead of closing the screen at once.
 */
package info.bks.menu.Activity;

import CustomViews.CtTextView;

import Models.MdlCity;
import Models.MdlHomeScreenSliderImages;
import Models.MdlMedium;
import Models.MdlNoticeBoard;
import Models.MdlRequest.MdlReqMedium;
import Models.MdlStandard;
import Models.MdlUser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import api.ApiTask;

import app.ui.base.BaseActivity;
import app.ui.base.adapters.SliderAdapter;
import app.menu.ui.databinding.ActHomeScreenDrawerBinding;
import app.menu.ui.databinding.DialogExitMessageBinding;
import app.ui.base.listeners.ExitCancelListener;
import app.ui.base.listeners.ExitNoListener;
import app.ui.base.listeners.ExitYesListener;
import app.ui.base.listeners.GlobalLayoutListener;
import app.ui.base.listeners.MediumListener;
import app.ui.base.listeners.NoticeBoardListener;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppConstants;
import common.AppUtils;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.bks.menu.R;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ActHomeScreen extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener
{
    // region Declarations
    public ActHomeScreenDrawerBinding binding;
    public ActHomeScreen activity;
    /**
     * Of these lists, only cities is assigned in this class; the others are public and start as
     * null.
     */
    public ArrayList<MdlMedium> mediums;
    public ArrayList<MdlStandard> standards;
    public ArrayList<MdlCity> cities;
    public ArrayList<MdlHomeScreenSliderImages> sliderImages;
    public ArrayList<MdlNoticeBoard> noticeBoards;
    public MdlUser user;
    public int initialState = 1;
    /**
     * JSON text forwarded unchanged to ActNotification. The empty default makes that screen show
     * no list.
     */
    public String notification = "";
    public RadioGroup.OnCheckedChangeListener mediumCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // onCheckedChanged also fires when a check is cleared, and then no button matches the
            // id. The null and isChecked test limits the request to a real selection.
            RadioButton radioButton = group.findViewById(checkedId);
            if (radioButton != null && radioButton.isChecked()) {
                // The tag is written to PREF_MEDIUM first and then read back as Parm01, so this
                // write must stay before the read.
                AppUtils.setPref(activity, "PREF_MEDIUM", radioButton.getTag());
                ActHomeScreen screen = ActHomeScreen.this;
                String url = AppConstants.BASE_URL + "EDUM01/Method04";
                StringBuilder key;
                MdlReqMedium reqMedium = new MdlReqMedium();
                reqMedium.Parm01 = (String) AppUtils.getPref(screen.activity, "PREF_MEDIUM", "");
                reqMedium.Parm02 = "0";
                reqMedium.Parm03 = "0";
                reqMedium.Parm04 = "0";
                // Key is "<medium>|0|0|", then Parm04 "0" is appended.
                key = new StringBuilder().append(reqMedium.Parm01).append("|").append(reqMedium.Parm02).append("|").append(reqMedium.Parm03).append("|");
                reqMedium.ParmCheck = key.append(reqMedium.Parm04).toString();
                // screen.activity and this activity are the same object here; MediumListener
                // receives the outer activity.
                ApiTask mediumTask = new ApiTask(screen.activity, url, new Gson().toJson(reqMedium), true, new MediumListener(screen));
                mediumTask.execute();
            }
        }
    };

    /**
     * Static, so the slide position and count are shared by every ActHomeScreen instance and
     * outlive any one of them.
     */
    public static int sliderIndex, sliderCount;
    /**
     * Keeps the running slide timer so that a later setupSlider call or onDestroy can cancel it.
     */
    public Timer swipeTimer;
    // endregion

    // region dpToPx
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The value is scaled by the screen density. For example, 16 dp at density 2.0 gives 32
        // px, and the int cast drops any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }
    // endregion

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_home_screen_drawer);
        activity = this;
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String json = (String) AppUtils.getPref(activity, "PREF_USER", "");
        Gson converter = new Gson();
        // Later lines read fields of user, so PREF_USER must hold a saved user when this screen
        // opens.
        user = converter.fromJson(json, MdlUser.class);
        setupActionBar(R.string.app_name, true);
        AppUtils.setupAppBar(activity, binding.content.appBarInclude.appBar);
        AppUtils.setupToolbar(activity, binding.content.toolbar);
        AppUtils.loadBanner(binding.content.bannerView);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.content.toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.setDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is open or closed.
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);
        View headerView = binding.navigationView.getHeaderView(0);
        CtTextView txtMobileNo = headerView.findViewById(R.id.txtMobileNo);
        txtMobileNo.setText((String) AppUtils.getPref(activity, "PREF_MOBILE_NO", ""));
        CtTextView txtVersion = headerView.findViewById(R.id.txtVersion);
        AppUtils.setVersionText(activity, txtVersion);
        Type cityType = new TypeToken<ArrayList<MdlCity>>() {}.getType();
        // The city list is stored as a JSON array. The search and fallback below need it to hold
        // at least one city.
        cities = new Gson().fromJson((String) AppUtils.getPref(activity, "PREF_CITY", ""), cityType);
        ArrayAdapter<MdlCity> cityArrayAdapter = new ArrayAdapter(activity, R.layout.row_spinner_arrow, cities);
        cityArrayAdapter.setDropDownViewResource(R.layout.row_spinner);
        CtTextView txtCity = headerView.findViewById(R.id.txtCity);
        String selectedCity = user.City;
        int position;
        // Case-insensitive search for the user's city id; a null user.City matches nothing. For
        // example, with ids "1" and "2" and user.City "2", the loop stops at position 1.
        for (position = 0; position < cities.size(); position++) {
            if (cities.get(position).CityId.equalsIgnoreCase(selectedCity)) {
                break;
            }
        }
        // Fall back to the first city when none matches
        if (position == cities.size()) {
            position = 0;
        }
        // A city typed under "Other" is saved as its name, which matches no id, so it is shown as it is.
        txtCity.setText(selectedCity != null && selectedCity.length() > 0 && !cities.get(position).CityId.equalsIgnoreCase(selectedCity) ? selectedCity : cities.get(position).City);
        CtTextView txtName = headerView.findViewById(R.id.txtName);
        txtName.setText(user.Name);
        // setupSlider builds the slider only when sliderImages holds items.
        setupSlider();

        // The listener is given this activity and is called on every global layout pass of the
        // home layout.
        binding.content.homeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        Boolean Is_All_Model_Paper_Enable = false;
        // PREF_Last_Login_Date holds a dd-MM-yyyy string. When it is empty, today's date is stored
        // and the flag is saved as false.
        String Is_All_Model_Paper_Enable_Date = (String) AppUtils.getPref(activity, "PREF_Last_Login_Date", "");
        if (Is_All_Model_Paper_Enable_Date == null || Is_All_Model_Paper_Enable_Date.length() == 0) {
            Is_All_Model_Paper_Enable = false;
            Is_All_Model_Paper_Enable_Date = AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy");
            AppUtils.setPref(activity, "PREF_Is_All_Model_Paper_Enable", Is_All_Model_Paper_Enable);
            AppUtils.setPref(activity, "PREF_Last_Login_Date", Is_All_Model_Paper_Enable_Date);
        } else {
            // Locale.ENGLISH keeps parsing independent of the device language. If parsing fails,
            // recordedDate keeps the current time.
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date recordedDate = new Date();
            try {
                recordedDate = formatter.parse(Is_All_Model_Paper_Enable_Date);
                String dateStr = formatter.format(recordedDate);
                System.out.println(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date currentDate = new Date();
            // Branches on the result of AppUtils.compareDates. A result of 0 changes nothing, 1
            // sets the flag true, and 2 or more sets it false; the last two also store today as
            // the new date. Other values below 2 change nothing.
            if (AppUtils.compareDates(currentDate, recordedDate) != 0) {
                if (AppUtils.compareDates(currentDate, recordedDate) < 2) {
                    if (AppUtils.compareDates(currentDate, recordedDate) == 1) {
                        Is_All_Model_Paper_Enable = true;
                        AppUtils.setPref(activity, "PREF_Is_All_Model_Paper_Enable", Is_All_Model_Paper_Enable);
                        AppUtils.setPref(activity, "PREF_Last_Login_Date", AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy"));
                    }
                } else {
                    Is_All_Model_Paper_Enable = false;
                    AppUtils.setPref(activity, "PREF_Is_All_Model_Paper_Enable", Is_All_Model_Paper_Enable);
                    AppUtils.setPref(activity, "PREF_Last_Login_Date", AppUtils.formatDate(System.currentTimeMillis(), "dd-MM-yyyy"));
                }
            }
        }

        String url = AppConstants.BASE_URL + "EDUM01/NoticeBoard01";
        // The notice board request sends no body, and its result goes to NoticeBoardListener.
        ApiTask noticeBoardTask = new ApiTask(activity, url, null, true, new NoticeBoardListener(this));
        noticeBoardTask.execute();
    }
    // endregion

    // region onBackPressed
    @Override
    public void onBackPressed() {
        // A dialog needs a live activity window, so none is shown once the activity is finishing.
        if (!activity.isFinishing()) {
            Dialog dialog = new Dialog(activity);
            // requestWindowFeature must run before setContentView, so the title is removed here
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both width and height wrap the content while the dialog is built.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // The transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            DialogExitMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_message, null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            // Each of the three button listeners receives this activity and the dialog.
            binding.btnYes.setOnClickListener(new ExitYesListener(this, dialog));
            binding.btnNo.setOnClickListener(new ExitNoListener(this, dialog));
            binding.btnCancel.setOnClickListener(new ExitCancelListener(this, dialog));
            dialog.show();
            // After show(), the width is widened to MATCH_PARENT and the height stays
            // WRAP_CONTENT.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    // endregion

    // region onSetUp
    public final void setupSlider() {
        // With no images, nothing is built and no timer starts.
        if (sliderImages != null && sliderImages.size() != 0) {
            binding.content.sliderPager.setAdapter(new SliderAdapter(activity, sliderImages));

            // For example, with 3 images the timer shows items 0, 1 and 2. sliderIndex then
            // reaches 3, is reset to 0, and the cycle repeats.
            sliderCount = sliderImages.size();
            // The Handler binds to the calling thread, which is the main thread when called from
            // onCreate. The TimerTask runs on the Timer's own thread, so each tick is posted here
            // because views may only be changed on the main thread.
            final Handler handler = new Handler();
            final Runnable slideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (sliderIndex == sliderCount) {
                        sliderIndex = 0;
                    }
                    // Shows the page at the current index, then advances the index for the next
                    // tick.
                    binding.content.sliderPager.setCurrentItem(sliderIndex++, true);
                }
            };

            // A timer from an earlier call is stopped first; onDestroy stops the last one.
            if (swipeTimer != null) swipeTimer.cancel();
            swipeTimer = new Timer();
            // The first slide change comes after 3000 ms, then one every 3000 ms.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(slideRunnable);
                }
            }, 3000, 3000);


            binding.content.sliderPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // A manual swipe sets sliderIndex, so the next tick shows that same page and
                    // the cycle continues from there.
                    sliderIndex = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
    // endregion

    // region onClick
    @Override
    public void onClick(View view) {
    }
    // endregion

    // region onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_act_home_screen, menu);
        return true;
    }
    // endregion

    // region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The method returns true for every item, including ids that neither case handles.
        switch (id) {
            case R.id.notification: {
                Intent intent = new Intent(activity, ActNotification.class);
                intent.putExtra("notification", notification);
                startActivity(intent);
                break;
            }
            case R.id.share: {
                // The share text carries the store link for this app's package name. Any exception
                // while starting the chooser is printed, and the method still returns true.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareText = "\nLet me recommend you this application\n\n";
                    shareText = shareText + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(i, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return true;
    }
    // endregion

    // region onNavigationItemSelected
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before any item is handled.
        binding.drawerLayout.closeDrawer(Gravity.START);
        if (item.getItemId() == R.id.donate) {
            Intent intent = new Intent(activity, ActUPIPayment.class);
            intent.putExtra("message", getString(R.string.msg_donation));
            startActivity(intent);
            return true;
        }
        // Drawer items other than donate go through the toolbar handler, so items with the
        // notification or share id behave the same from either place.
        return onOptionsItemSelected(item);
    }
    // endregion

    // region onResume
    @Override
    public void onResume() {
        super.onResume();

    }
    // endregion

    // region onDestroy
    @Override
    public void onDestroy() {
        // Cancelling the timer here stops it from posting slide changes after the views are gone.
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroy();
    }
    // endregion
}
