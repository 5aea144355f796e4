/*
 * Loads the choices for a standard and subject taken from the intent extras std_id and sub_id. It
 * posts an MdlReqMedium to the EDUM01/Method06 endpoint through an ApiTask, and a ChoicesListener
 * built around this activity receives the result. Unlike the chapter and PDF screens, only two
 * parameters come from the caller; the other two are sent as "0".
 */
package info.bks.menu.Activity;

import Models.MdlChoice;
import Models.MdlRequest.MdlReqMedium;

import android.os.Bundle;
import android.view.MenuItem;

import api.ApiTask;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActChoicesBinding;
import app.ui.base.listeners.ChoicesListener;

import common.AppConstants;
import common.AppUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import info.bks.menu.R;

import java.util.ArrayList;

public class ActChoices extends BaseActivity {
    // region Declarations
    public ActChoicesBinding binding;
    public ActChoices activity;
    /**
     * Not assigned anywhere in this class.
     */
    public ArrayList<MdlChoice> choices;
    // endregion

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.act_choices);
        activity=this;
        setupActionBar(R.string.app_name, true);
        AppUtils.setupToolbar(activity,binding.toolbar);
        AppUtils.setupAppBar(activity,binding.appBarInclude.appBar);
        String url=AppConstants.BASE_URL + "EDUM01/Method06";
        StringBuilder key;
        MdlReqMedium reqMedium=new MdlReqMedium();
        reqMedium.Parm01=getIntent().getStringExtra("std_id");
        reqMedium.Parm02=getIntent().getStringExtra("sub_id");
        // Parm03 and Parm04 are fixed at "0", so the finished key always ends in "|0|0"; for
        // example, "5" and "12" give "5|12|0|0".
        reqMedium.Parm03="0";
        reqMedium.Parm04="0";
        // Same key layout as the other screens. For example, std_id "5" and sub_id "12" give
        // "5|12|0|" before Parm04 is appended. A missing extra becomes the text "null".
        key=new StringBuilder().append(reqMedium.Parm01).append("|").append(reqMedium.Parm02).append("|").append(reqMedium.Parm03).append("|");
        reqMedium.ParmCheck=key.append(reqMedium.Parm04).toString();
        ApiTask choicesTask = new ApiTask(activity, url, new Gson().toJson(reqMedium), true, new ChoicesListener(this));
        choicesTask.execute();

        AppUtils.loadBanner(binding.bannerView);
    }
    // endregion

    // region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuItemId = item.getItemId();
        if(menuItemId == android.R.id.home) {
            // The home button closes this screen, and the item still reaches super.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion
}
