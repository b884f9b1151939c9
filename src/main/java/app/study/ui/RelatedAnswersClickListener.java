/*
 * Opens the related answers screen, passing the answer text captured when the row was bound as the
 * answer extra.
 */
package app.study.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersClickListener implements View.OnClickListener {

    public final QnAAdapter adapter;
    public final String answer;

    public RelatedAnswersClickListener(QnAAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        // The answer goes as returned by the item, so any HTML markup in it is passed along
        // unchanged.
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent);
    }

}
