/*
 * Shows exam review rows from any list whose items are CorrectAns_Result or a subclass of it, so
 * one adapter fits every review list. Each bind fills the question, three options, the answer and
 * the explanation, and numbers the row from its position. The user's choice is shown only when a
 * real one is present. Labels with placeholders come from string resources, so their wording lives
 * in resources.
 */
package app.main.core.home.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.CorrectAns_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Review rows of a finished exam: question, options, the right answer, the user's choice when one
 * was made, and the explanation. Serves the correct, wrong and unanswered lists alike.
 */
public class CorrectAnswerAdapter extends RecyclerView.Adapter<CorrectAnswerAdapter.AnswerViewHolder> {
    /**
     * The wildcard lets callers pass lists of subclasses. Such a list can only be read here, never
     * added to.
     */
    public ArrayList<? extends CorrectAns_Result> items;
    public Context context;

    public CorrectAnswerAdapter(ArrayList<? extends CorrectAns_Result> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder h, int position) {
        CorrectAns_Result item = items.get(position);
        // The number comes from the position, not from the question data: position 0 shows "1.".
        h.qNo.setText((position + 1) + ".");
        h.question.setText(item.getQuestion());
        h.option1.setText(item.getOption1());
        h.option2.setText(item.getOption2());
        h.option3.setText(item.getOption3());
        // The answer is formatted into a string resource that takes one argument.
        h.answer.setText(context.getString(R.string.practice_answer, item.getAnswer()));
        // Skipped questions carry no choice (or the text "null").
        String selected = item.getSelected();
        // Visibility is set in both branches because holders are reused. Without this, a row that
        // hid the choice would keep it hidden for the next question.
        if (selected == null || selected.isEmpty() || selected.equals("null")) {
            h.selected.setVisibility(View.GONE);
        } else {
            h.selected.setVisibility(View.VISIBLE);
            h.selected.setText(context.getString(R.string.practice_your_answer, selected));
        }
        h.description.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static holder; all eight views are looked up once, when the row is inflated.
     */
    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView qNo, question, option1, option2, option3, answer, selected, description;

        public AnswerViewHolder(View v) {
            super(v);
            qNo = v.findViewById(R.id.q_no);
            question = v.findViewById(R.id.question);
            option1 = v.findViewById(R.id.reviewOption1);
            option2 = v.findViewById(R.id.reviewOption2);
            option3 = v.findViewById(R.id.reviewOption3);
            answer = v.findViewById(R.id.reviewAnswer);
            selected = v.findViewById(R.id.reviewSelected);
            description = v.findViewById(R.id.reviewDescription);
        }
    }
}
