/*
 * Serves ActSubjects both as the reply callback and as the list's item-click listener. The reply
 * is parsed into MdlResSubjectList. On success its items are stored in activity.subjects and shown
 * through an ArrayAdapter that uses each subject's toString. A tap looks the subject up by
 * position in that same field, so the adapter and the field must keep holding the same list.
 */
package app.main.core.listeners;

import Models.MdlResponse.MdlResSubjectList;
import Models.MdlSubjects;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppUtils;

import info.bks.menu.Activity.ActChoices;
import info.bks.menu.Activity.ActSubjects;
import info.bks.menu.R;

/**
 * Lists the standard's subjects; a tap opens the subject's choices.
 */
public class SubjectsResponseListener implements ResponseListener, AdapterView.OnItemClickListener {
    public ActSubjects activity;

    public SubjectsResponseListener(ActSubjects activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResSubjectList reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResSubjectList.class);
        if (reply == null) {
            return;
        }
        activity.subjects = reply.arrItems;
        activity.binding.list.setAdapter(new ArrayAdapter<>(activity, R.layout.row_subjects, activity.subjects));
        activity.binding.list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MdlSubjects subject = activity.subjects.get(position);
        Intent intent = new Intent(activity, ActChoices.class);
        // std_id is passed through unchanged from the intent that opened ActSubjects. The subject
        // goes along both as its id and as Gson JSON.
        intent.putExtra("std_id", activity.getIntent().getStringExtra("std_id"));
        intent.putExtra("sub_id", subject.SubId);
        intent.putExtra("subject", new Gson().toJson(subject));
        activity.startActivity(intent);
    }
}
