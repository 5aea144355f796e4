/*
 * Collects the ChapterId of every checked row of the chapter list, in list order. It then opens
 * the questions screen with those ids joined by commas, passing on every extra this screen was
 * opened with. With no row checked, it shows a dialog and stays.
 */
package app.ui.base.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import info.bks.menu.Activity.ActChapterList;
import info.bks.menu.Activity.ActQuestions;

import java.util.ArrayList;

/**
 * Opens the questions of the checked chapters, their ids joined by ",".
 */
public class ChapterClickListener implements View.OnClickListener {
    public ActChapterList activity;

    public ChapterClickListener(ActChapterList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SparseBooleanArray checked = activity.binding.list.getCheckedItemPositions();
        ArrayList<String> chapterIds = new ArrayList<>();
        // A null checked array ends the loop at once and leads to the dialog. Example: rows 0 and
        // 2 checked, with ids 5 and 7, give "5,7".
        for (int i = 0; checked != null && i < activity.chapters.size(); i++) {
            if (checked.get(i)) {
                chapterIds.add(activity.chapters.get(i).ChapterId);
            }
        }
        if (chapterIds.isEmpty()) {
            activity.showDialog("", "Please Select Chapter", false, 3, null);
            return;
        }
        // std_id and sub_id go on as this screen got them.
        Intent intent = new Intent(activity, ActQuestions.class);
        intent.putExtras(activity.getIntent());
        intent.putExtra("chapter_ids", TextUtils.join(",", chapterIds));
        activity.startActivity(intent);
    }
}
