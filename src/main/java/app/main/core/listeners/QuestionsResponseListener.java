/*
 * Handles the questions reply by passing it through AppUtils.parseReply into MdlResQuetions. A
 * null result ends the call and changes nothing. Otherwise the screen's question list is replaced,
 * the index resets to the first question, and the screen rebinds.
 */
package app.main.core.listeners;

import Models.MdlResponse.MdlResQuetions;

import callbacks.ResponseListener;

import common.AppUtils;

import info.bks.menu.Activity.ActQuestions;

public class QuestionsResponseListener implements ResponseListener {
    public ActQuestions screen;

    public QuestionsResponseListener(ActQuestions screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(boolean isSuccess, String result, String data) {
        MdlResQuetions reply = AppUtils.parseReply(screen, isSuccess, result, data, MdlResQuetions.class);
        if (reply == null) {
            return;
        }
        screen.questions = reply.arrItems;
        screen.currentIndex = 0;
        ActQuestions.bindQuestions(screen);
    }
}
