/*
 * Forwards a tap on the first option's row to QuestionAdapter.chooseOption1, passing the question,
 * row holder and result record that onBindViewHolder captured when it attached this listener.
 */
package app.melvador.ui;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class Option1LayoutClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final TExamQuestResult question;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final ResultData_Model resultData;
    public Option1LayoutClickListener(QuestionAdapter adapter, TExamQuestResult question, QuestionAdapter.QuestionViewHolder holder, ResultData_Model resultData){
        this.adapter=adapter; this.question=question; this.holder=holder; this.resultData=resultData;
    }
    /**
     * Repeat taps are harmless, because chooseOption1 acts only while the record's q_status is
     * still 2.
     */
    @Override
    public void onClick(View v){ adapter.chooseOption1(question, holder, resultData); }
}
