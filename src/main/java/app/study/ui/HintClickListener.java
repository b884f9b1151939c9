/*
 * Shows a hint dialog for one question with its description text and hint image, and tells the
 * dialog to render formulas only when the formula status equals 1.
 */
package app.study.ui;

import android.view.View;

import app.practice.listeners.HintDialog;

import com.alsavia.pscguidance.Model.QnAResult;

public class HintClickListener implements View.OnClickListener {

    public final QnAAdapter adapter;
    public final QnAResult qnaResult;

    public HintClickListener(QnAAdapter adapter, QnAResult qnaResult) {
        this.adapter = adapter;
        this.qnaResult = qnaResult;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(adapter.context, qnaResult.getDescription(), qnaResult.getHintImage(), qnaResult.getFormula_status() == 1).show();
    }
}
