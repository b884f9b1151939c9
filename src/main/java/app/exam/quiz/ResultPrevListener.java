/*
 * Click listener that passes the result, holder and result model given to its constructor to
 * PracticeAdapter.selectOption3, the same call ResultNextListener makes.
 */
package app.exam.quiz;

import android.view.View;

import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;

public class ResultPrevListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final TExamQuestResult result;
    public final PracticeAdapter.ViewHolder holder;
    public final ResultData_Model model;

    @Override
    public void onClick(View v) {
        // The values are final fields, so each click sends the same three objects.
        owner.selectOption3(result, holder, model);
    }

    public ResultPrevListener(PracticeAdapter owner, TExamQuestResult result, PracticeAdapter.ViewHolder holder, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }
}
