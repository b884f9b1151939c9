/*
 * Click listener that calls PracticeAdapter.selectOption4 with the result, holder and model it was
 * constructed with, exactly as ResultHintListener does.
 */
package app.exam.quiz;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class ResultSkipListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final TExamQuestResult result;
    public final PracticeAdapter.ViewHolder holder;
    public final ResultData_Model model;

    @Override
    public void onClick(View v) {
        // The clicked view is not passed; only the captured row values go to selectOption4.
        owner.selectOption4(result, holder, model);
    }

    public ResultSkipListener(PracticeAdapter owner, TExamQuestResult result, PracticeAdapter.ViewHolder holder, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }
}
