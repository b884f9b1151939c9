/*
 * Feeds a RecyclerView with question-and-answer rows. Each row is inflated from one item layout
 * and filled with the question and answer of the entry at its position. The adapter keeps the list
 * it is given rather than a copy, so a caller that changes that list must notify the adapter
 * itself.
 */
package app.home.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.CA_Quest_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class CurrentQnaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CA_Quest_Result> questions;

    public CurrentQnaAdapter(ArrayList<CA_Quest_Result> questions) {
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.current_qna_item, parent, false);
        return new QnaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates QnaViewHolder instances.
        QnaViewHolder viewHolder = (QnaViewHolder) holder;
        viewHolder.questionTv.setText(questions.get(position).getQuestion());
        viewHolder.answerTv.setText(questions.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class QnaViewHolder extends RecyclerView.ViewHolder {

        public TextView questionTv;
        public TextView answerTv;

        /**
         * The two text views are looked up once per holder, so binding only has to set their text.
         */
        public QnaViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question);
            answerTv = itemView.findViewById(R.id.answer);
        }
    }
}
