/*
 * Holds every view the questions layout exposes: the question text, four option texts, previous
 * and next buttons, the container for question numbers, and an ad view. All are looked up by id
 * once in the constructor and stay fixed for the binding's life.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActQuestionsBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout layoutQuestionNumbers;
    public final TextView txtQuestion;
    public final TextView txtOptionA;
    public final TextView txtOptionB;
    public final TextView txtOptionC;
    public final TextView txtOptionD;
    public final Button btnPrevious;
    public final Button btnNext;
    public final AdView adView;

    public ActQuestionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        contentLayout = root.findViewById(R.id.contentLayout);
        // Only this container is bound; any number views inside it must be reached through it.
        layoutQuestionNumbers = root.findViewById(R.id.layoutQuestionNumbers);
        txtQuestion = root.findViewById(R.id.txtQuestion);
        txtOptionA = root.findViewById(R.id.txtOptionA);
        txtOptionB = root.findViewById(R.id.txtOptionB);
        txtOptionC = root.findViewById(R.id.txtOptionC);
        txtOptionD = root.findViewById(R.id.txtOptionD);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
        adView = root.findViewById(R.id.adView);
    }
}
