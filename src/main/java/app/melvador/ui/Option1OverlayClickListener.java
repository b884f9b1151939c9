/*
 * Forwards a tap on the overlay placed over the first option's MathView to
 * QuestionAdapter.chooseOption1, with the question, holder and result record captured at bind
 * time.
 */
package app.melvador.ui;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class Option1OverlayClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final TExamQuestResult question;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final ResultData_Model resultData;
    public Option1OverlayClickListener(QuestionAdapter adapter, TExamQuestResult question, QuestionAdapter.QuestionViewHolder holder, ResultData_Model resultData){
        this.adapter=adapter; this.question=question; this.holder=holder; this.resultData=resultData;
    }
    /**
     * Same target as the row listener, so math and plain layouts record the same option 1 answer.
     */
    @Override
    public void onClick(View v){ adapter.chooseOption1(question, holder, resultData); }
}
