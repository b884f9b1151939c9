/*
 * Click handler for option 1's overlay in a PracticeAdapter question. It passes its stored result,
 * holder and model on to selectOption1 and decides nothing itself.
 */
package app.practice.listeners;

import android.view.View;

import com.alsavia.pscguidance.Model.PracticeResult;
import com.alsavia.pscguidance.Model.ResultData_Model;

/**
 * Keeps the row's result, holder and model from when it was created, so a click acts on those
 * values.
 */
public class Option1OverlayClickListener implements View.OnClickListener {
    /**
     * The adapter holds the selection logic, and every click calls back into it.
     */
    public final PracticeAdapter owner;
    public final PracticeResult result;
    /**
     * Fixed at construction, so a holder rebound without a new listener still pairs with the old
     * result and model.
     */
    public final PracticeAdapter.QuestionViewHolder holder;
    public final ResultData_Model model;

    public Option1OverlayClickListener(PracticeAdapter owner, PracticeResult result, PracticeAdapter.QuestionViewHolder holder, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Takes the same path as option 1's row, so changing selectOption1 affects both.
        owner.selectOption1(result, holder, model);
    }
}
