/*
 * Shows a remote PDF in a WebView through an online embedded viewer, and lets the user save the
 * same file with the system DownloadManager. onCreate reads the "pdf_name" and "download_url"
 * extras, loads the viewer page and registers a receiver for download-complete broadcasts. The
 * menu's download item reuses the same extras to enqueue a request and keeps the returned id in
 * downloadId, which the receiver compares against each completion broadcast. PdfWebViewClient
 * keeps navigation inside the WebView and removes the viewer's toolbar after each page load.
 * onDestroy unregisters the receiver that onCreate registered.
 */
package info.bks.menu.Activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActPdfViewerBinding;

import common.AppUtils;

import info.bks.menu.R;

import java.io.File;
import java.io.IOException;

public class ActPDFViewer extends BaseActivity {

    public ActPdfViewerBinding binding;
    public ActPDFViewer activity;
    /**
     * Id returned by the most recent enqueue call; each new download overwrites it, so only the
     * latest download's completion produces the toast.
     */
    public long downloadId;

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1 here.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                Toast.makeText(activity, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_pdf_viewer);
        activity = this;
        setupActionBar(R.string.app_name, true);
        AppUtils.loadBanner(binding.adView);

        binding.txtPdfName.setText(getIntent().getStringExtra("pdf_name"));

        String pdfUrl = getIntent().getStringExtra("download_url");
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.setWebViewClient(new PdfWebViewClient());

        // Uri.encode percent-encodes the source URL, so characters such as & or ? stay inside the
        // url parameter instead of splitting the viewer's own query string.
        String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(pdfUrl);
        binding.webView.loadUrl(url);

        // Registration here pairs with unregisterReceiver in onDestroy; removing either side
        // breaks the pairing, and unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        } else if (item.getItemId() == R.id.download) {
            String downloadUrl = getIntent().getStringExtra("download_url");
            String pdfName = getIntent().getStringExtra("pdf_name");

            // The file name comes straight from the intent, so the destination is checked against
            // the download folder before anything is enqueued; for example, a name of "../x.pdf"
            // resolves outside the folder.
            File downloadDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "GSEBAPP");
            File destinationFile = new File(downloadDirectory, pdfName);
            if (!isInsideDirectory(downloadDirectory, destinationFile)) {
                // Falls back to the default menu handling with no download and no toast.
                return super.onOptionsItemSelected(item);
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                    .setTitle(pdfName)
                    .setDescription(pdfName + " Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(destinationFile))
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);

            Toast.makeText(activity, "Download Started", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test; the trailing separator keeps a sibling folder whose name merely starts with the same
     * letters from matching. Any IOException during resolution counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_act_pdf_viewer, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    public class PdfWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every link itself rather than handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The script runs after every finished page; if the page has no toolbar element,
            // querySelector returns null and the script throws inside the page, with no effect on
            // the Java side.
            super.onPageFinished(view, url);
            // Hide the viewer's toolbar once the page has loaded
            binding.webView.loadUrl("javascript:(function() { " +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()");
        }
    }

}
