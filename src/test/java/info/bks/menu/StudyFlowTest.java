/*
 * Tests the study path: the subjects of a standard, the choice between question bank and PDFs,
 * chapter selection, and the question screen. Each screen is opened with the extras its caller
 * passes. The test waits until the list the screen loads from the server is set, then checks a row
 * click through the intent it starts. Question tests read state through the background colours and
 * animations of the option views, and through currentIndex.
 */
package info.bks.menu;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import info.bks.menu.Activity.ActChapterList;
import info.bks.menu.Activity.ActChoices;
import info.bks.menu.Activity.ActPDFDownload;
import info.bks.menu.Activity.ActQuestions;
import info.bks.menu.Activity.ActSubjects;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudyFlowTest extends AppTest {

    /** The questions screen as the chapter list opens it. */
    static ActQuestions questions(String chapterIds) {
        // Standard 11 and subject 111 are fixed; chapter ids are a comma-separated list, in the
        // form the chapter list builds.
        ActQuestions screen = open(ActQuestions.class, new Intent().putExtra("std_id", "11").putExtra("sub_id", "111").putExtra("chapter_ids", chapterIds));
        waitFor(() -> screen.questions != null);
        return screen;
    }

    static int color(View view) {
        // Expects a plain colour background; any other drawable type throws ClassCastException
        // here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int color(int colorRes) {
        // Resolves a colour resource, so it can be compared with the int read from a
        // ColorDrawable.
        return app().getColor(colorRes);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void subjectsOfTheStandardOpenTheirChoices() {
        ActSubjects screen = open(ActSubjects.class, new Intent().putExtra("std_id", "11"));
        waitFor(() -> screen.subjects != null);
        assertEquals("[Maths, Science]", screen.subjects.toString());
        // Position 1 is the second subject, so its id 112 and its JSON row are passed on.
        screen.binding.list.performItemClick(null, 1, 1);
        Intent choices = started(screen, ActChoices.class);
        assertEquals("11", choices.getStringExtra("std_id"));
        assertEquals("112", choices.getStringExtra("sub_id"));
        assertTrue(choices.getStringExtra("subject").contains("\"Subject\":\"Science\""));
    }

    @Test
    public void choicesOpenTheChaptersOrThePdfs() {
        ActChoices screen = open(ActChoices.class, new Intent().putExtra("std_id", "11").putExtra("sub_id", "111"));
        waitFor(() -> screen.choices != null);
        assertEquals("[Question Bank, PDFs]", screen.choices.toString());
        // Row 0 leads to chapters and row 1 to PDFs, each with its own choice id, 1111 and 1112.
        screen.binding.list.performItemClick(null, 0, 0);
        Intent chapters = started(screen, ActChapterList.class);
        assertEquals("11|111|1111", chapters.getStringExtra("std_id") + "|" + chapters.getStringExtra("sub_id") + "|" + chapters.getStringExtra("choice_id"));
        screen.binding.list.performItemClick(null, 1, 1);
        assertEquals("1112", started(screen, ActPDFDownload.class).getStringExtra("choice_id"));
    }

    @Test
    public void checkedChaptersOpenTheirQuestions() {
        ActChapterList screen = open(ActChapterList.class, new Intent().putExtra("std_id", "11").putExtra("sub_id", "111").putExtra("choice_id", "1111"));
        waitFor(() -> screen.chapters != null);
        assertEquals("[Number Systems, Polynomials]", screen.chapters.toString());
        click(screen.binding.btnChapter);
        // Submitting with nothing checked shows a dialog instead of opening the questions.
        assertEquals("Please Select Chapter", dialog());
        screen.binding.list.performItemClick(null, 0, 0);
        // Each click checks one chapter; their ids are joined in list order, giving 11111,11112.
        screen.binding.list.performItemClick(null, 1, 1);
        click(screen.binding.btnChapter);
        Intent questions = started(screen, ActQuestions.class);
        assertEquals("11111,11112", questions.getStringExtra("chapter_ids"));
        assertEquals("111", questions.getStringExtra("sub_id"));
    }

    @Test
    public void questionsArePractisedAndMarked() {
        ActQuestions screen = questions("11111,11112");
        // The two chapters give four questions, with one number tile each; the current tile is
        // turquoise and the rest are light yellow.
        assertEquals(4, screen.binding.layoutQuestionNumbers.getChildCount());
        View first = screen.binding.layoutQuestionNumbers.getChildAt(0);
        assertEquals("1", text((TextView) first));
        assertEquals(color(R.color.mt_pale_turquoise), color(first));
        assertEquals(color(R.color.mt_light_yellow), color(screen.binding.layoutQuestionNumbers.getChildAt(1)));
        assertEquals("Which is irrational?", text(screen.binding.txtQuestion));
        assertEquals("A. 1/2|B. 0.25|C. sqrt 2|D. 3", text(screen.binding.txtOptionA) + "|" + text(screen.binding.txtOptionB)
                + "|" + text(screen.binding.txtOptionC) + "|" + text(screen.binding.txtOptionD));

        screen.binding.txtOptionC.performClick(); // the animation is checked before it runs and ends
        // The correct option turns green and scales.
        assertEquals(color(R.color.green_success), color(screen.binding.txtOptionC));
        assertTrue(screen.binding.txtOptionC.getAnimation() instanceof ScaleAnimation);
        screen.binding.txtOptionA.performClick();
        assertEquals(color(R.color.mt_indian_red), color(screen.binding.txtOptionA));
        assertTrue(screen.binding.txtOptionA.getAnimation() instanceof TranslateAnimation);
        // Only the latest tap stays marked: the wrong option turns red and slides, and the earlier
        // correct one goes back to grey.
        assertEquals(color(R.color.mt_light_grey), color(screen.binding.txtOptionC));

        click(screen.binding.btnNext);
        assertEquals("2 + 3 x 4 = ?", text(screen.binding.txtQuestion));
        click(screen.binding.btnPrevious);
        assertEquals("Which is irrational?", text(screen.binding.txtQuestion));
        // Tapping the fourth tile jumps to that question and moves the highlight to it.
        click(screen.binding.layoutQuestionNumbers.getChildAt(3));
        assertEquals("Zero of x - 5?", text(screen.binding.txtQuestion));
        assertEquals(color(R.color.mt_pale_turquoise), color(screen.binding.layoutQuestionNumbers.getChildAt(3)));
    }

    @Test
    public void singleAnswerQuestionShowsItsAnswerInPlaceOfA() {
        ActQuestions screen = questions("11211");
        // The second question of this chapter has a single answer, which appears in option A while
        // options B to D are hidden.
        click(screen.binding.btnNext);
        assertEquals("H2O", text(screen.binding.txtOptionA));
        assertEquals(View.GONE, screen.binding.txtOptionB.getVisibility());
        assertEquals(View.GONE, screen.binding.txtOptionC.getVisibility());
        assertEquals(View.GONE, screen.binding.txtOptionD.getVisibility());
        click(screen.binding.txtOptionA);
        // Tapping that answer leaves it grey, so it is marked neither right nor wrong.
        assertEquals(color(R.color.mt_light_grey), color(screen.binding.txtOptionA));
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        ActQuestions screen = questions("12111");
        // Previous at index 0 stays at 0, and two Next presses on a two-question chapter stop at
        // index 1, highlighting the last tile.
        click(screen.binding.btnPrevious);
        assertEquals(0, screen.currentIndex);
        click(screen.binding.btnNext);
        click(screen.binding.btnNext);
        assertEquals(1, screen.currentIndex);
        assertEquals(color(R.color.mt_pale_turquoise), color(screen.binding.layoutQuestionNumbers.getChildAt(1)));
    }

    @Test
    public void noQuestionsSaysSoAndAnOptionTapDoesNothing() {
        ActQuestions screen = questions("999");
        // An unknown chapter id gives no questions and shows a dialog.
        assertEquals("No Records Found", dialog());
        click(screen.binding.txtOptionA);
        // An option tap on an empty list changes nothing and does not throw.
        assertEquals(color(R.color.mt_light_grey), color(screen.binding.txtOptionA));
    }
}
