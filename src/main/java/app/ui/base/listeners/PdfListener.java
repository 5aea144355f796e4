/*
 * Handles the PDF list reply by storing and listing the PDFs, then on a tap sends the tapped PDF's
 * PdfName as pdf_name and PdfUrl as download_url to the viewer. Unlike the choices and chapter
 * screens, this screen's own extras are not passed on.
 */
package app.ui.base.listeners;

import Models.MdlPDFDownload;
import Models.MdlResponse.MdlResPDFList;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import callbacks.ResponseListener;

import common.AppUtils;

import info.bks.menu.Activity.ActPDFDownload;
import info.bks.menu.Activity.ActPDFViewer;
import info.bks.menu.R;

/**
 * Lists the PDFs; a tap opens the viewer with the PDF's name and URL.
 */
public class PdfListener implements ResponseListener, AdapterView.OnItemClickListener {
    public ActPDFDownload activity;

    public PdfListener(ActPDFDownload activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResPDFList reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResPDFList.class);
        if (reply == null) {
            return;
        }
        activity.pdfDownloads = reply.arrItems;
        activity.binding.list.setAdapter(new ArrayAdapter<>(activity, R.layout.row_pdf_download, activity.pdfDownloads));
        activity.binding.list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes pdfDownloads, the same list the adapter shows.
        MdlPDFDownload pdf = activity.pdfDownloads.get(position);
        Intent intent = new Intent(activity, ActPDFViewer.class);
        intent.putExtra("pdf_name", pdf.PdfName);
        intent.putExtra("download_url", pdf.PdfUrl);
        activity.startActivity(intent);
    }
}
