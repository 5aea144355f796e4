/*
 * Handles the notice board reply by storing the slider images, the notices and the notifications
 * as JSON on the home screen, showing the notices, and then calling setupSlider.
 */
package app.ui.base.listeners;

import Models.MdlNoticeBoard;
import Models.MdlResponse.MdlResNoticeBoard;

import callbacks.ResponseListener;

import com.google.gson.Gson;

import common.AppUtils;

import info.bks.menu.Activity.ActHomeScreen;

/**
 * Shows the notices one a line, keeps the notifications for the notifications screen and starts
 * the slider with the images.
 */
public class NoticeBoardListener implements ResponseListener {
    public ActHomeScreen screen;

    public NoticeBoardListener(ActHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResNoticeBoard reply = AppUtils.parseReply(screen, isSuccess, result, data, MdlResNoticeBoard.class);
        if (reply == null) {
            return;
        }
        screen.sliderImages = reply.arrayListSliderImages;
        screen.noticeBoards = reply.arrItems;
        StringBuilder notices = new StringBuilder();
        for (MdlNoticeBoard noticeBoard : screen.noticeBoards) {
            // A newline goes before every notice but the first, so "A" and "B" give "A\nB", and no
            // notices give empty text.
            notices.append(notices.length() > 0 ? "\n" : "").append(noticeBoard.Notice);
        }
        screen.binding.content.txtNotice.setText(notices);
        // Kept as JSON text so it can be passed on as a single string.
        screen.notification = new Gson().toJson(reply.arrayListNotification);
        // Called last, once sliderImages has been set.
        screen.setupSlider();
    }
}
