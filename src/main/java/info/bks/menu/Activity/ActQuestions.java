/*
 * Runs a practice quiz. onCreate posts the standard, subject and chapter ids from the intent to a
 * questions endpoint and passes the reply to QuestionsResponseListener, which receives this
 * activity. bindQuestions redraws the whole screen from the shared fields questions and
 * currentIndex: it builds one numbered tile per question and fills the question and its options
 * for the current index. The previous, next and number-tile listeners are all given this activity,
 * so they work on the same list and index. Taps on the four option views arrive at onClick, which
 * routes them to checkAnswer to colour and animate the chosen option.
 */
package info.bks.menu.Activity;

import Models.MdlQuestion;
import Models.MdlQuestionType;
import Models.MdlRequest.MdlReqMedium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActQuestionsBinding;
import app.main.core.listeners.QuestionNextClickListener;
import app.main.core.listeners.QuestionNumberClickListener;
import app.main.core.listeners.QuestionPrevClickListener;
import app.main.core.listeners.QuestionsResponseListener;

import com.google.gson.Gson;

import common.AppConstants;
import common.AppUtils;

import info.bks.menu.R;

import java.util.ArrayList;

import api.ApiTask;

public class ActQuestions extends BaseActivity implements View.OnClickListener
{
    public ActQuestionsBinding binding;
    public ActQuestions activity;

    public ArrayList<MdlQuestion> questions;
    /**
     * Position in questions of the question on screen; bindQuestions uses it without a bounds
     * check, so it must lie between 0 and size-1 whenever that method runs.
     */
    public int currentIndex = 0;

    public ArrayList<MdlQuestionType> questionTypes;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_questions);
        activity = this;
        setupActionBar(R.string.app_name, true);
        AppUtils.setupLayout(activity, binding.contentLayout);

        String reqUrl = AppConstants.BASE_URL + "EDUM01/Method08";
        MdlReqMedium reqData = new MdlReqMedium();
        reqData.Parm01 = getIntent().getStringExtra("std_id");
        reqData.Parm02 = getIntent().getStringExtra("sub_id");
        reqData.Parm03 = getIntent().getStringExtra("chapter_ids");
        reqData.Parm04 = "0";
        // The check string joins the four parameters with "|" in order; for example std "5", sub
        // "12" and chapters "7" give "5|12|7|0".
        reqData.ParmCheck = reqData.Parm01 + "|" +
                reqData.Parm02 + "|" +
                reqData.Parm03 + "|" +
                reqData.Parm04;
        String jsonReqStr = new Gson().toJson(reqData);
        // The request runs asynchronously, so the question list is still null while the rest of
        // onCreate runs.
        ApiTask asyncTask = new ApiTask(activity, reqUrl, jsonReqStr, true, new QuestionsResponseListener(this));
        asyncTask.execute();


        AppUtils.loadBanner(binding.adView);
        AppUtils.loadInterstitialAd(activity);
        binding.btnPrevious.setOnClickListener(new QuestionPrevClickListener(this));
        binding.btnNext.setOnClickListener(new QuestionNextClickListener(this));
        binding.txtOptionA.setOnClickListener(activity);
        binding.txtOptionB.setOnClickListener(activity);
        binding.txtOptionC.setOnClickListener(activity);
        binding.txtOptionD.setOnClickListener(activity);
    }


    /**
     * Static and given the screen explicitly so the response and navigation listeners can call it.
     * It first blanks every text and restores visibility and the grey background, so hidden
     * options or answer colours from the previous question never carry over.
     */
    public static void bindQuestions(ActQuestions screen) {

        screen.binding.txtQuestion.setText("");
        screen.binding.txtOptionA.setText("");
        screen.binding.txtOptionB.setText("");
        screen.binding.txtOptionC.setText("");
        screen.binding.txtOptionD.setText("");

        screen.binding.txtOptionA.setVisibility(View.VISIBLE);
        screen.binding.txtOptionB.setVisibility(View.VISIBLE);
        screen.binding.txtOptionC.setVisibility(View.VISIBLE);
        screen.binding.txtOptionD.setVisibility(View.VISIBLE);
        screen.binding.txtOptionA.setBackgroundResource(R.color.mt_light_grey);
        screen.binding.txtOptionB.setBackgroundResource(R.color.mt_light_grey);
        screen.binding.txtOptionC.setBackgroundResource(R.color.mt_light_grey);
        screen.binding.txtOptionD.setBackgroundResource(R.color.mt_light_grey);

        // Old tiles are removed before rebuilding; otherwise each redraw would append a further
        // full set.
        screen.binding.layoutQuestionNumbers.removeAllViews();
        // On a null or empty list it shows a dialog and returns, leaving the fields blank and the
        // number strip empty.
        if (screen.questions == null || screen.questions.size() == 0) {
            screen.showDialog("", "No Records Found", false, 3, null);
            return;
        }

        LayoutInflater inflater = screen.getLayoutInflater();
        for (int i = 0; i < screen.questions.size(); i++) {
            View view = inflater.inflate(R.layout.row_question_queno, null);
            TextView textView;

            textView = view.findViewById(R.id.txtTitle);
            // Tiles show 1-based numbers, so index 0 is labelled "1".
            textView.setText((i + 1) + "");
            view.setBackgroundResource(R.color.mt_light_yellow);
            // The tag holds the 0-based index that the tile stands for.
            view.setTag(i);
            view.setOnClickListener(new QuestionNumberClickListener(screen));

            screen.binding.layoutQuestionNumbers.addView(view);
        }

        // Child position equals question index because the tiles were added in list order; with
        // currentIndex 2, the third tile turns turquoise.
        screen.binding.layoutQuestionNumbers.getChildAt(screen.currentIndex).setBackgroundResource(R.color.mt_pale_turquoise);

        final MdlQuestion question = screen.questions.get(screen.currentIndex);
        screen.binding.txtQuestion.setText(question.Question);

        // Without a third option the question has a single answer, shown in place of option A
        if (question.OptionC == null || question.OptionC.length() == 0) {
            screen.binding.txtOptionA.setText(question.Ans);
        } else {
            screen.binding.txtOptionA.setText("A. " + question.OptionA);
        }

        // Each missing option hides its view; because visibility was reset at the top, a view
        // hidden for one question reappears for the next.
        if (question.OptionB == null || question.OptionB.length() == 0) {
            screen.binding.txtOptionB.setVisibility(View.GONE);
        } else {
            screen.binding.txtOptionB.setText("B. " + question.OptionB);
        }

        if (question.OptionC == null || question.OptionC.length() == 0) {
            screen.binding.txtOptionC.setVisibility(View.GONE);
        } else {
            screen.binding.txtOptionC.setText("C. " + question.OptionC);
        }

        if (question.OptionD == null || question.OptionD.length() == 0) {
            screen.binding.txtOptionD.setVisibility(View.GONE);
        } else {
            screen.binding.txtOptionD.setText("D. " + question.OptionD);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets all four backgrounds to grey first, so only the latest pick stays coloured. Ans holds
     * "1" to "4" for options A to D. The first test marks the tap wrong when the answer names
     * another option, and the second marks it right when the answer names the tapped one; for
     * example, with Ans "2", tapping C turns C red and tapping B turns B green. An Ans outside "1"
     * to "4" matches neither test and only clears the colours.
     */
    public final void checkAnswer(View clickedOption) {
        binding.txtOptionA.setBackgroundResource(R.color.mt_light_grey);
        binding.txtOptionB.setBackgroundResource(R.color.mt_light_grey);
        binding.txtOptionC.setBackgroundResource(R.color.mt_light_grey);
        binding.txtOptionD.setBackgroundResource(R.color.mt_light_grey);

        // Before the questions arrive, or when none came, there is nothing to check.
        if (questions == null || questions.size() == 0) return;
        final MdlQuestion question = questions.get(currentIndex);

        // Single-answer questions, those without a third option, are not graded, so a tap only
        // clears the colours.
        if (question.OptionC == null || question.OptionC.length() == 0) return;

        if (((question.Ans.equals("1") && binding.txtOptionA != clickedOption) ||
                (question.Ans.equals("2") && binding.txtOptionB != clickedOption) ||
                (question.Ans.equals("3") && binding.txtOptionC != clickedOption) ||
                (question.Ans.equals("4") && binding.txtOptionD != clickedOption))
        ) {
            clickedOption.setBackgroundResource(R.color.mt_indian_red);
            clickedOption.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_wrong_ans));
        }

        if (((question.Ans.equals("1") && binding.txtOptionA == clickedOption) ||
                (question.Ans.equals("2") && binding.txtOptionB == clickedOption) ||
                (question.Ans.equals("3") && binding.txtOptionC == clickedOption) ||
                (question.Ans.equals("4") && binding.txtOptionD == clickedOption))
        ) {
            clickedOption.setBackgroundResource(R.color.green_success);
            clickedOption.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_right_ans));
        }
    }

    @Override
    public void onClick(View view) {
        // Separate ifs rather than else-if still make at most one call, since a view can equal
        // only one of the options.
        if (view == binding.txtOptionA) {
            checkAnswer(binding.txtOptionA);
        }

        if (view == binding.txtOptionB) {
            checkAnswer(binding.txtOptionB);
        }

        if (view == binding.txtOptionC) {
            checkAnswer(binding.txtOptionC);
        }

        if (view == binding.txtOptionD) {
            checkAnswer(binding.txtOptionD);
        }
    }
}
