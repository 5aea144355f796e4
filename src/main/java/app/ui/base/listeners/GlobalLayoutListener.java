/*
 * Holds back the mediums request until the home layout has been measured, so the reply can divide
 * the real width among the medium buttons. onGlobalLayout sends the request once and unregisters
 * itself. onResponse then stores the mediums, inflates one radio button for each, tagged with its
 * MediumId, and checks one through the screen's mediumCheckedListener.
 */
package app.ui.base.listeners;

import Models.MdlMedium;
import Models.MdlRequest.MdlReqMedium;
import Models.MdlResponse.MdlResMedium;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import api.ApiTask;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppConstants;
import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.R;

/**
 * On the home screen's first layout, asks for the mediums and adds a radio button for each, sized
 * from the layout's width; then checks the saved medium, or the first.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, ResponseListener {
    public ActHomeScreen screen;

    public GlobalLayoutListener(ActHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes repeat, and only an initialState of 1 gets through; clearing it at once
        // means any later pass is ignored.
        if (screen.initialState != 1) {
            return;
        }
        screen.initialState = 0;
        screen.binding.content.homeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MdlReqMedium reqMedium = new MdlReqMedium();
        reqMedium.Parm01 = "0";
        reqMedium.Parm02 = "0";
        reqMedium.Parm03 = "0";
        reqMedium.Parm04 = "0";
        // ParmCheck repeats the four parameters joined by "|".
        reqMedium.ParmCheck = "0|0|0|0";
        new ApiTask(screen, AppConstants.BASE_URL + "EDUM01/Method03", new Gson().toJson(reqMedium), true, this).execute();
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResMedium reply = AppUtils.parseReply(screen, isSuccess, result, data, MdlResMedium.class);
        // An empty list stops here, which also keeps the division below from dividing by zero and
        // check from receiving no button.
        if (reply == null || reply.arrItems.size() == 0) {
            return;
        }
        screen.mediums = reply.arrItems;
        RadioGroup group = screen.binding.content.radioGroupMedium;
        // Example: a layout 1000 px wide, 40 px for the 16 dp and two mediums give 480 px per
        // button.
        int width = (screen.binding.content.homeLayout.getWidth() - screen.dpToPx(16)) / screen.mediums.size();
        String savedMedium = (String) AppUtils.getPref(screen, "PREF_MEDIUM", "");
        RadioButton checked = null;
        for (MdlMedium medium : screen.mediums) {
            RadioButton button = (RadioButton) screen.getLayoutInflater().inflate(R.layout.row_rdo_button, group, false);
            button.setText(medium.Medium);
            button.setTag(medium.MediumId);
            group.addView(button, new RadioGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The first button is the fallback, and any button whose MediumId equals the saved
            // PREF_MEDIUM replaces it. Example: saved "2" with ids 1 and 2 checks the second.
            if (checked == null || medium.MediumId.equals(savedMedium)) {
                checked = button;
            }
        }
        // Set before check, so the initial selection also reaches mediumCheckedListener.
        group.setOnCheckedChangeListener(screen.mediumCheckedListener);
        group.check(checked.getId());
    }
}
