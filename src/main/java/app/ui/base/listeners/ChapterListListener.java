/*
 * Handles the chapter list reply by storing the chapters on the screen and listing them, each row
 * drawn by the adapter from the chapter object.
 */
package app.ui.base.listeners;

import Models.MdlResponse.MdlResChapterList;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import callbacks.ResponseListener;

import common.AppUtils;

import info.bks.menu.Activity.ActChapterList;
import info.bks.menu.R;

/**
 * Lists the chapters, each with a check box.
 */
public class ChapterListListener implements ResponseListener {
    public ActChapterList activity;

    public ChapterListListener(ActChapterList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResChapterList reply = AppUtils.parseReply(activity, isSuccess, result, data, MdlResChapterList.class);
        if (reply == null) {
            return;
        }
        activity.chapters = reply.arrItems;
        // Multiple-choice mode is what gives ChapterClickListener checked rows to read; without it
        // getCheckedItemPositions has nothing to report.
        activity.binding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        activity.binding.list.setAdapter(new ArrayAdapter<>(activity, R.layout.row_chapter_list, activity.chapters));
    }
}
