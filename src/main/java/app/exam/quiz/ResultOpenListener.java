/*
 * Click listener that keeps a row's result, holder and model and hands them to
 * PracticeAdapter.selectOption1 on click, matching ResultDetailListener.
 */
package app.exam.quiz;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class ResultOpenListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final TExamQuestResult result;
    public final PracticeAdapter.ViewHolder holder;
    public final ResultData_Model model;

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; selectOption1 receives only the values fixed at
        // construction.
        owner.selectOption1(result, holder, model);
    }

    public ResultOpenListener(PracticeAdapter owner, TExamQuestResult result, PracticeAdapter.ViewHolder holder, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }
}
