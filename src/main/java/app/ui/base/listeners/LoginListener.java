/*
 * Handles the login reply by saving the reply's first user as JSON under PREF_USER and the number
 * typed in the mobile field under PREF_MOBILE_NO. It then opens OTP verification and leaves the
 * login screen open; UpdateUserCallback finishes it later.
 */
package app.ui.base.listeners;

import Models.MdlResponse.MdlResLogin;

import android.content.Intent;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppUtils;

import info.bks.menu.Activity.ActLogin;
import info.bks.menu.Activity.ActVerifyOTP;

/**
 * Saves the user the server answers with and the mobile number, then opens the OTP screen.
 */
public class LoginListener implements ResponseListener {
    public ActLogin activity;

    public LoginListener(ActLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResLogin reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResLogin.class);
        if (reply == null) {
            return;
        }
        AppUtils.setPref(activity, "PREF_USER", new Gson().toJson(reply.arrUser.get(0)));
        AppUtils.setPref(activity, "PREF_MOBILE_NO", activity.binding.edtMobileNo.getText().toString());
        activity.startActivity(new Intent(activity, ActVerifyOTP.class));
    }
}
