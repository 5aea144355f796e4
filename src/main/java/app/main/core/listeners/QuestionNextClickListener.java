/*
 * Advances ActQuestions' shared currentIndex by one and rebinds the screen. While questions is
 * still null the check fails, so taps before the reply arrives do nothing.
 */
package app.main.core.listeners;

import android.view.View;

import info.bks.menu.Activity.ActQuestions;

/**
 * Moves to the next question; at the last one nothing changes.
 */
public class QuestionNextClickListener implements View.OnClickListener {
    public ActQuestions screen;

    public QuestionNextClickListener(ActQuestions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.questions != null && screen.currentIndex < screen.questions.size() - 1) {
            screen.currentIndex++;
            ActQuestions.bindQuestions(screen);
        }
    }
}
