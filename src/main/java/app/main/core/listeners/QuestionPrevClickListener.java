/*
 * Steps ActQuestions' shared currentIndex back by one and rebinds the screen.
 */
package app.main.core.listeners;

import android.view.View;

import info.bks.menu.Activity.ActQuestions;

/**
 * Moves to the previous question; at the first one nothing changes.
 */
public class QuestionPrevClickListener implements View.OnClickListener {
    public ActQuestions screen;

    public QuestionPrevClickListener(ActQuestions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Stopping at 0 keeps the index from ever going negative.
        if (screen.currentIndex > 0) {
            screen.currentIndex--;
            ActQuestions.bindQuestions(screen);
        }
    }
}
