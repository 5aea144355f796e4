/*
 * Logs the user in by mobile number. A tap on the login button checks that exactly ten characters
 * were entered. It then posts an MdlReqLogin to EDUM01/CheckLogin through an ApiTask, with the
 * number, the device's ANDROID_ID and a check key, and a LoginListener receives the result. The
 * activity also keeps a static reference to itself.
 */
package info.bks.menu.Activity;

import Models.MdlRequest.MdlReqLogin;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import api.ApiTask;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActLoginBinding;
import app.ui.base.listeners.LoginListener;

import common.AppConstants;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import info.bks.menu.R;

public class ActLogin extends BaseActivity implements View.OnClickListener {
    // region Declarations
    public ActLoginBinding binding;
    public ActLogin activity;
    /**
     * Static, so it refers to the most recently created login screen until another replaces it.
     */
    public static ActLogin instance;
    // endregion

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.act_login);
        activity=this;
        instance=this;
        binding.btnLogin.setOnClickListener(this);
    }
    // endregion

    // region onClick
    @Override
    public void onClick(View view) {
        // Compares by identity, so only the login button's own view triggers the request.
        if (view == binding.btnLogin){
            // Only the length is checked. For example, 9 or 11 characters show the toast and send
            // nothing.
            if(binding.edtMobileNo.getText().length()!=10){
                Toast.makeText(activity,R.string.msg_enter_valid_mobile_no,Toast.LENGTH_SHORT).show();
                return;
            }
            String url = AppConstants.BASE_URL + "EDUM01/CheckLogin";
            MdlReqLogin reqLogin = new MdlReqLogin();
            reqLogin.MobileNo = binding.edtMobileNo.getText().toString();
            String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // ANDROID_ID can be null, so "N/A" is sent in its place, and the key is built from
            // that same value.
            if (android_id == null) {
                android_id = "N/A";
            }
            reqLogin.MACAddress = android_id;
            // PKUserId is "0" in this request and forms the last part of MyKey.
            reqLogin.PKUserId = "0";
            // Key is "<mobile>|<id>|". For example, "1234567890" and "abc" give "1234567890|abc|"
            // before PKUserId "0" is appended.
            StringBuilder key = new StringBuilder().append(reqLogin.MobileNo).append("|").append(reqLogin.MACAddress).append("|");
            reqLogin.MyKey = key.append(reqLogin.PKUserId).toString();
            Gson converter = new Gson();
            String json = converter.toJson(reqLogin);
            ApiTask loginTask = new ApiTask(activity, url, json, true, new LoginListener(this));
            loginTask.execute();
        }
    }
    // endregion

    // region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuItemId = item.getItemId();
        if(menuItemId == android.R.id.home) {
            // The home button closes the login screen, and the item still reaches super.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion

}
