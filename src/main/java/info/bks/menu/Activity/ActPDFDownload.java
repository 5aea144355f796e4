/*
 * Requests the PDF download entries for the standard, subject and choice passed as the intent
 * extras std_id, sub_id and choice_id. It builds the same MdlReqMedium request and check key as
 * the chapter screen but posts to EDUM01/Method10. A PdfListener built around this activity
 * receives the result. The banner load and screen tracking follow the request.
 */
package info.bks.menu.Activity;

import Models.MdlPDFDownload;
import Models.MdlRequest.MdlReqMedium;

import android.os.Bundle;
import android.view.MenuItem;

import api.ApiTask;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActPdfDownloadBinding;
import app.ui.base.listeners.PdfListener;

import common.AppConstants;
import common.AppUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import info.bks.menu.R;

import java.util.ArrayList;

public class ActPDFDownload extends BaseActivity {
        // region Declarations
        public ActPdfDownloadBinding binding;
        public ActPDFDownload activity;
        /**
         * Not assigned within this class.
         */
        public ArrayList<MdlPDFDownload> pdfDownloads;
        // endregion

        // region onCreate
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this, R.layout.act_pdf_download);
            activity = this;
            setupActionBar(R.string.app_name, true);
            AppUtils.setupToolbar(activity, binding.toolbar);
            AppUtils.setupAppBar(activity, binding.appBarInclude.appBar);
            String url = AppConstants.BASE_URL + "EDUM01/Method10";
            StringBuilder key;
            MdlReqMedium reqMedium = new MdlReqMedium();
            // A missing extra leaves its field null. Gson then omits that field from the body,
            // while the key still contains the text "null".
            reqMedium.Parm01 = getIntent().getStringExtra("std_id");
            reqMedium.Parm02 = getIntent().getStringExtra("sub_id");
            reqMedium.Parm03 = getIntent().getStringExtra("choice_id");
            // Parm04 is the only fixed parameter.
            reqMedium.Parm04 = "0";
            // Key layout matches the other screens. For example, "5", "12" and "3" give "5|12|3|",
            // with Parm04 "0" then appended. Field values and key order must stay in step.
            key = new StringBuilder().append(reqMedium.Parm01).append("|").append(reqMedium.Parm02).append("|").append(reqMedium.Parm03).append("|");
            reqMedium.ParmCheck = key.append(reqMedium.Parm04).toString();
            ApiTask pdfListTask = new ApiTask(activity, url, new Gson().toJson(reqMedium), true, new PdfListener(this));
            pdfListTask.execute();
            AppUtils.loadBanner(binding.bannerView);
            AppUtils.trackScreen(activity);
        }
        // endregion

        //region onOptionsItemSelected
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
