/*
 * Loads the subject list for one standard. onCreate posts the "std_id" extra, with the other three
 * parameters fixed at "0", to a subjects endpoint and hands the asynchronous reply to
 * SubjectsResponseListener, which receives this activity. The subjects field is public and is not
 * filled by this class itself.
 */
package info.bks.menu.Activity;

import Models.MdlRequest.MdlReqMedium;
import Models.MdlSubjects;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActSubjectsBinding;
import app.main.core.listeners.SubjectsResponseListener;

import com.google.gson.Gson;

import common.AppConstants;
import common.AppUtils;

import info.bks.menu.R;

import java.util.ArrayList;

import api.ApiTask;

public class ActSubjects extends BaseActivity {

    public ActSubjectsBinding binding;
    public ActSubjects activity;
    public ArrayList<MdlSubjects> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_subjects);
        activity = this;
        setupActionBar(R.string.app_name, true);
        AppUtils.setupLayout(activity, binding.contentLayout);
        AppUtils.setupAppBar(activity, binding.appBarInclude.appBar);

        String reqUrl = AppConstants.BASE_URL + "EDUM01/Method05";
        MdlReqMedium reqData = new MdlReqMedium();
        reqData.Parm01 = getIntent().getStringExtra("std_id");
        reqData.Parm02 = "0";
        reqData.Parm03 = "0";
        reqData.Parm04 = "0";
        // The check string repeats the parameters joined by "|"; std "9" gives "9|0|0|0".
        reqData.ParmCheck = reqData.Parm01 + "|" +
                reqData.Parm02 + "|" +
                reqData.Parm03 + "|" +
                reqData.Parm04;
        String jsonReqStr = new Gson().toJson(reqData);
        ApiTask asyncTask = new ApiTask(activity, reqUrl, jsonReqStr, true, new SubjectsResponseListener(this));
        asyncTask.execute();

        AppUtils.loadBanner(binding.adView);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; it closes the screen, and every item still falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
