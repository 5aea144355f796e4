/*
 * Handles the standards reply for the chosen medium by storing the standards on the home screen
 * and showing them in the grid. It then becomes the grid's tap handler, which opens the subjects
 * screen with the tapped standard's StdId as std_id.
 */
package app.ui.base.listeners;

import Models.MdlResponse.MdlResStandardList;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import callbacks.ResponseListener;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;
import info.bks.menu.Activity.ActSubjects;
import info.bks.menu.R;

/**
 * Fills the home grid with the medium's standards; a tap opens the standard's subjects.
 */
public class MediumListener implements ResponseListener, AdapterView.OnItemClickListener {
    public ActHomeScreen screen;

    public MediumListener(ActHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResStandardList reply = AppUtils.parseReply(screen, isSuccess, result, data, MdlResStandardList.class);
        if (reply == null) {
            return;
        }
        screen.standards = reply.arrItems;
        // Each reply replaces both the list and the adapter, so a later medium's standards fully
        // replace the earlier ones.
        screen.binding.content.gridStandard.setAdapter(new ArrayAdapter<>(screen, R.layout.row_home_screen_gridview, screen.standards));
        screen.binding.content.gridStandard.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(screen, ActSubjects.class);
        // position indexes the same standards list the adapter was built from.
        intent.putExtra("std_id", screen.standards.get(position).StdId);
        screen.startActivity(intent);
    }
}
