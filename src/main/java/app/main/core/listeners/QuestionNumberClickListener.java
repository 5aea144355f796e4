/*
 * Sets ActQuestions' currentIndex straight from the tapped view's tag and rebinds the screen.
 */
package app.main.core.listeners;

import android.view.View;

import info.bks.menu.Activity.ActQuestions;

/**
 * Jumps to the question whose index is the tapped chip's tag.
 */
public class QuestionNumberClickListener implements View.OnClickListener {
    public ActQuestions screen;

    public QuestionNumberClickListener(ActQuestions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, or the cast throws; the index is not range-checked here.
        screen.currentIndex = (Integer) view.getTag();
        ActQuestions.bindQuestions(screen);
    }
}
