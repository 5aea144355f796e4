/*
 * Acts as the startup gate. From Android M onward, onCreate first requests external storage write
 * permission if it is missing and only then calls fetchGeneralData, either directly or from
 * onRequestPermissionsResult. fetchGeneralData posts a key derived from today's date to a general
 * data endpoint and saves the city list and UPI values from the reply in preferences. It then
 * requires the device date to equal the server date and the installed version code to reach the
 * server's version id before SplashRunnable starts on a new thread; otherwise it shows an update
 * dialog. Each failure shows a dialog and stops there.
 */
package info.bks.menu.Activity;

import Models.MdlGeneralApi;
import Models.MdlResponse.MdlResGeneralApi;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.base.BaseActivity;
import app.main.core.listeners.SplashRunnable;
import app.main.core.listeners.UpdateDialogListener;
import app.main.core.listeners.VersionErrorDialogListener;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppConstants;
import common.AppUtils;

import info.bks.menu.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiTask;

public class ActSplashScreen extends BaseActivity
{
    public ActSplashScreen activity;
    public TextView versionView;
    /**
     * Permissions still missing; filled only in onCreate and sent in a single request.
     */
    public List<String> pendingPermissions = new ArrayList<>();
    /**
     * Request code that ties the result callback to the request made in onCreate.
     */
    public int permissionRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_screen);
        activity = this;
        versionView = findViewById(R.id.txtVersion);
        AppUtils.setVersionText(activity, versionView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (pendingPermissions.size() != 0) {
                // Returning here makes the data fetch wait for the user's answer;
                // onRequestPermissionsResult resumes it.
                ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), permissionRequestCode);
                return;

            }
        }

        fetchGeneralData();
    }

    public final void fetchGeneralData() {
        String reqUrl = AppConstants.BASE_URL + "EDUM01/GeneralData";
        JSONObject reqData = new JSONObject();
        try {
            // The key depends only on the device's local date in "yyyy-MM-dd" form, so it stays
            // the same all day and changes at local midnight; a JSONException is only logged, and
            // the request is sent without the key.
            reqData.put("MyKey", AppUtils.md5(AppUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonReqStr = reqData.toString();
        ApiTask resAsyncTask = new ApiTask(activity, reqUrl, jsonReqStr, false, new ResponseListener() {
            @Override
            public void onResponse(boolean isSuccess, String result, String data) {

                if (!isSuccess) {
                    showDialog("", result, true, 3, null);
                    return;
                }

                // When the data fails this check nothing further happens, and the splash screen
                // stays as it is.
                if (AppUtils.isValidResponse(data))
                {
                    Gson gson = new Gson();
                    MdlResGeneralApi generalApi = gson.fromJson(data, MdlResGeneralApi.class);

                    // Fails on a non-numeric error code
                    Integer.parseInt(generalApi.ErrorCode);
                    // A true result stops processing before any preference is written.
                    if (AppUtils.isErrorStatus(activity, generalApi.Message, generalApi.Status, true, true)) {
                        return;
                    }

                    // The city list is saved only when present, so an earlier stored list survives
                    // a reply without one.
                    if (generalApi.arrCity != null) {
                        AppUtils.setPref(activity, "PREF_CITY", gson.toJson(generalApi.arrCity));
                    }

                    MdlGeneralApi mdlGeneralApi = generalApi.arrGeneralApi.get(0);
                    // These are saved before the date and version checks, so they persist even
                    // when startup stops on a mismatch; the payment screen reads them back.
                    AppUtils.setPref(activity, "PREF_UPI_ID", mdlGeneralApi.UPIId);
                    AppUtils.setPref(activity, "PREF_UPI_AMT", mdlGeneralApi.UPIAmount);

                    // Both dates are compared as "yyyy-MM-dd" strings, so a device clock one day
                    // behind produces a different string and the mismatch dialog.
                    if (!AppUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd").equalsIgnoreCase(mdlGeneralApi.SerDate)) {
                        showDialog("", getResources().getString(R.string.msg_mobile_date_not_match), true, 3, null);
                        return;
                    }

                    try {
                        // For example, an installed versionCode of 12 proceeds when the server
                        // sends "12" and gets the update dialog when it sends "13".
                        if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode
                                >= Integer.parseInt(mdlGeneralApi.VersionId)) {
                            new Thread(new SplashRunnable(activity)).start();
                        } else {
                            showDialog("Update Available", "A new version of the application is available.\n\nDo you want to update?", true, 2, new UpdateDialogListener(activity));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        showDialog("", "App version not found", false, 3, new VersionErrorDialogListener(activity));
                        e.printStackTrace();
                    }

                }
            }
        });
        resAsyncTask.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any single denial finishes the activity. An empty result, which Android reports when the
        // request is cancelled, leaves allGranted true and continues to the fetch.
        if (requestCode == permissionRequestCode) {
            boolean allGranted = true;

            for (int i = 0; i < permissions.length; i++) {
                if (pendingPermissions.size() == 0) continue;

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                }
            }

            if (allGranted) {
                fetchGeneralData();
            } else {
                finish();
            }
        }
    }
}
