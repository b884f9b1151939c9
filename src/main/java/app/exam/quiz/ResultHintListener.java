/*
 * Click listener that sends the result, view holder and result model it was created with to
 * PracticeAdapter.selectOption4, as ResultSkipListener also does.
 */
package app.exam.quiz;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class ResultHintListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final TExamQuestResult result;
    public final PracticeAdapter.ViewHolder holder;
    public final ResultData_Model model;

    @Override
    public void onClick(View v) {
        // No state changes here; whatever the click does happens inside selectOption4 with the
        // captured values.
        owner.selectOption4(result, holder, model);
    }

    public ResultHintListener(PracticeAdapter owner, TExamQuestResult result, PracticeAdapter.ViewHolder holder, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }
}
