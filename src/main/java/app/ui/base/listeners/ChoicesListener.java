/*
 * Handles the choices reply by storing the choices on the screen and listing them, then becomes
 * the list's tap handler. On a tap, the tapped choice's ChoiceId is added to a copy of this
 * screen's extras and sent on.
 */
package app.ui.base.listeners;

import Models.MdlChoice;
import Models.MdlResponse.MdlResChapterChoice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import callbacks.ResponseListener;

import common.AppUtils;

import info.bks.menu.Activity.ActChapterList;
import info.bks.menu.Activity.ActChoices;
import info.bks.menu.Activity.ActPDFDownload;
import info.bks.menu.R;

/**
 * Lists the subject's choices; a PDF choice opens the PDF list, any other the chapter list.
 */
public class ChoicesListener implements ResponseListener, AdapterView.OnItemClickListener {
    public ActChoices activity;

    public ChoicesListener(ActChoices activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResChapterChoice reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResChapterChoice.class);
        if (reply == null) {
            return;
        }
        activity.choices = reply.arrItems;
        activity.binding.list.setAdapter(new ArrayAdapter<>(activity, R.layout.row_question_type, activity.choices));
        // Rows exist only once a reply has arrived, and the tap handler reads the same choices
        // list the adapter shows, so positions always match.
        activity.binding.list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an IsPDF of exactly "1" picks the PDF list; null or any other value goes to the
        // chapter list.
        MdlChoice choice = activity.choices.get(position);
        // std_id, sub_id and subject go on as this screen got them.
        Intent intent = new Intent(activity, "1".equals(choice.IsPDF) ? ActPDFDownload.class : ActChapterList.class);
        intent.putExtras(activity.getIntent());
        intent.putExtra("choice_id", choice.ChoiceId);
        activity.startActivity(intent);
    }
}
