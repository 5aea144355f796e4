/*
 * Requests the chapter list for the standard, subject and choice given by the launching intent,
 * then loads the banner and sets up the chapter button. The request body is an MdlReqMedium
 * serialized with Gson and posted to the EDUM01/Method07 endpoint by an ApiTask, whose result goes
 * to a ChapterListListener built around this activity. The caller must supply the extras std_id,
 * sub_id, choice_id and subject.
 */
package info.bks.menu.Activity;

import Models.MdlChapterList;
import Models.MdlRequest.MdlReqMedium;
import Models.MdlSubjects;

import android.os.Bundle;
import android.view.MenuItem;

import api.ApiTask;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActChapterListBinding;
import app.ui.base.listeners.ChapterClickListener;
import app.ui.base.listeners.ChapterListListener;

import common.AppConstants;
import common.AppUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import info.bks.menu.R;

import java.util.ArrayList;

public class ActChapterList extends BaseActivity
{
    // region Declarations
    public ActChapterListBinding binding;
    public ActChapterList activity;
    /**
     * Nothing in this class assigns this list, so it stays null here; it is public, and the
     * listener is built with this activity.
     */
    public ArrayList<MdlChapterList> chapters;
    // endregion

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.act_chapter_list);
        activity=this;
        setupActionBar(R.string.app_name, true);
        AppUtils.setupToolbar(activity,binding.toolbar);
        AppUtils.setupAppBar(activity,binding.appBarInclude.appBar);
        String url = AppConstants.BASE_URL + "EDUM01/Method07";
        StringBuilder key;
        MdlReqMedium reqMedium = new MdlReqMedium();
        // An extra may be absent. getStringExtra then gives null, Gson leaves that field out of
        // the body by default, and the key holds the text "null".
        reqMedium.Parm01 = getIntent().getStringExtra("std_id");
        reqMedium.Parm02 = getIntent().getStringExtra("sub_id");
        reqMedium.Parm03 = getIntent().getStringExtra("choice_id");
        // Parm04 is fixed at "0"; only the first three parameters come from the intent.
        reqMedium.Parm04 = "0";
        // The key is the first three parameters, each followed by "|". For example, "5", "12" and
        // "3" give "5|12|3|". Parm04 is then appended to it. The key must use the same
        // values and order as the fields sent, or ParmCheck will not match them.
        key = new StringBuilder().append(reqMedium.Parm01).append("|").append(reqMedium.Parm02).append("|").append(reqMedium.Parm03).append("|");
        reqMedium.ParmCheck = key.append(reqMedium.Parm04).toString();
        ApiTask chapterListTask = new ApiTask(activity, url, new Gson().toJson(reqMedium), true, new ChapterListListener(this));
        chapterListTask.execute();
        AppUtils.loadBanner(binding.bannerView);
        Gson converter=new Gson();
        MdlSubjects subjects=converter.fromJson(getIntent().getStringExtra("subject"),MdlSubjects.class);
        binding.btnChapter.setOnClickListener(new ChapterClickListener(this));
    }
    // endregion

    // region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuItemId = item.getItemId();
        if(menuItemId == android.R.id.home) {
            // The toolbar home button closes this screen, and the item is still passed on to
            // super.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion
}
