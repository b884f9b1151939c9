/*
 * Shows a flat list of current affairs questions, each with its answer below, using the
 * current_qna_item layout. Row count and content come only from questionList. That list is held by
 * reference, so the screen must notify the adapter after filling it.
 */
package app.guidance.ui.home.currentaffairs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.Current_Afairs_Questions;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/** The questions of the listed current affairs, one row each. */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionHolder> {

    public ArrayList<Current_Affairs_Result> resultList;
    public ArrayList<Current_Afairs_Questions> questionList;

    /**
     * Both lists are stored by reference, not copied.
     */
    public QuestionsAdapter(ArrayList<Current_Affairs_Result> resultList, ArrayList<Current_Afairs_Questions> questionList) {
        this.resultList = resultList;
        this.questionList = questionList;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(CommonUtils.inflate(parent, R.layout.current_qna_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        holder.question.setText(questionList.get(position).question);
        holder.answer.setText(questionList.get(position).answer);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Finds the question and answer views once per row, so binding only sets text.
     */
    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public QuestionHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            answer = itemView.findViewById(R.id.answer);
        }
    }
}
