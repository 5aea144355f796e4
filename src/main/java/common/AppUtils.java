/*
 * Static helpers shared by the screens. They cover preferences in one private file, date and hash
 * helpers, the reply checks every listener starts with, and view colouring, ad and analytics
 * calls. parseReply chains isValidResponse and isErrorStatus before handing a parsed reply back.
 */
package common;

import Models.MdlResponse.MdlResParent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ui.base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import info.bks.menu.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * The one preferences file that both setPref and getPref open.
     */
    public static final String PREF_FILE = "app_prefs";

    /**
     * Booleans are kept as booleans, anything else as its text.
     */
    public static void setPref(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any non-Boolean value is saved through toString, so a number comes back from getPref
            // as text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value can be read at once.
        editor.apply();
    }

    public static Object getPref(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        // The default's type picks the getter, so a key written as a Boolean must be read with a
        // Boolean default.
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void setVersionText(Context context, TextView textView) {
        try {
            textView.setText("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String formatDate(long millis, String pattern) {
        // Locale.ENGLISH keeps digits and month names the same whatever the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * Whole days from b to a.
     */
    public static int compareDates(Date a, Date b) {
        // Truncates toward zero: a 36 hours after b gives 1, and a 36 hours before b gives -1.
        return (int) TimeUnit.MILLISECONDS.toDays(a.getTime() - b.getTime());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // The sign argument 1 keeps the number positive, and %032x pads to 32 hex digits
            // because BigInteger drops leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide both MD5 and UTF-8, so this line is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isValidResponse(String data) {
        // Only the first non-blank character is checked, so a JSON array or plain text counts as
        // invalid.
        return data != null && data.trim().startsWith("{");
    }

    /**
     * Status "1" is success. Otherwise the message is shown when asked, and true is returned.
     */
    public static boolean isErrorStatus(BaseActivity activity, String message, String status, boolean show, boolean finishOnClose) {
        if ("1".equals(status)) {
            return false;
        }
        if (show) {
            activity.showDialog("", message, finishOnClose, 3, null);
        }
        return true;
    }

    /**
     * The common start of every reply listener: the parsed reply, or null when the server could
     * not be reached or refused the request (its message is then shown).
     */
    public static <T extends MdlResParent> T parseReply(BaseActivity activity, boolean isSuccess, String result, String data, Class<T> type) {
        if (!isSuccess) {
            activity.showDialog("", result, false, 3, null);
            return null;
        }
        // A body that is not a JSON object returns null without showing any dialog.
        if (!isValidResponse(data)) {
            return null;
        }
        T reply = new Gson().fromJson(data, type);
        // A non-"1" Status shows the reply's own Message, without finishing the screen, and yields
        // null.
        return isErrorStatus(activity, reply.Message, reply.Status, true, false) ? null : reply;
    }

    public static void setupAppBar(Activity activity, View appBar) {
        appBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public static void setupToolbar(Activity activity, Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public static void setupLayout(Activity activity, View layout) {
        layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.layout_background));
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitialAd(Activity activity) {
        new InterstitialAd(activity).loadAd(new AdRequest.Builder().build());
    }

    public static void trackScreen(Activity activity) {
        // The screen is reported under its class's simple name.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, activity.getClass().getSimpleName(), null);
    }
}
