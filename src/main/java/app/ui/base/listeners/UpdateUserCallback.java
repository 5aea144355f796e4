/*
 * Handles the reply to the OTP check: parseReply turns a refusal into a shown message and null.
 * Otherwise the user is saved under PREF_USER and the request's MobileNo under PREF_MOBILE_NO
 * before the screens change.
 */
package app.ui.base.listeners;

import Models.MdlRequest.MdlReqLogin;
import Models.MdlResponse.MdlResLogin;

import android.content.Intent;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.Activity.ActLogin;
import info.bks.menu.Activity.ActVerifyOTP;

/**
 * Saves the user the server stored, opens the home screen and closes the OTP and login screens. A
 * refused OTP shows the server's message and stays.
 */
public class UpdateUserCallback implements ResponseListener {
    public ActVerifyOTP activity;
    public MdlReqLogin request;

    public UpdateUserCallback(ActVerifyOTP activity, MdlReqLogin request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResLogin reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResLogin.class);
        if (reply == null) {
            return;
        }
        AppUtils.setPref(activity, "PREF_USER", new Gson().toJson(reply.arrUser.get(0)));
        // The number is taken from the request that was sent, not from the reply.
        AppUtils.setPref(activity, "PREF_MOBILE_NO", request.MobileNo);
        activity.startActivity(new Intent(activity, ActHomeScreen.class));
        // Finishing this screen and, when one exists, the login screen leaves the home screen with
        // nothing of the sign-in flow behind it.
        activity.finish();
        if (ActLogin.instance != null) {
            ActLogin.instance.finish();
        }
    }
}
