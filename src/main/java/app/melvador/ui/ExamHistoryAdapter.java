/*
 * Serves two screens with one row layout, and the hosting context decides the mode at bind time.
 * Inside a MelvaDorList, rows show question count and time, and a tap goes to
 * ExamHistoryClickListener. Anywhere else, rows show score, correct, wrong and unanswered counts,
 * and a tap opens TodaysExam_History with the attempt's exam id.
 */
package app.melvador.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDorList;
import com.alsavia.pscguidance.Home.TodayExam.TodaysExam_History;
import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;
import com.alsavia.pscguidance.R;

import java.util.List;

/**
 * Rows of exam attempts (exam history) or of old exams (MelvaDorList). A history row opens that
 * attempt's result; an old exam's row opens it for practice.
 */
public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.RowHolder> {
    public List<ExamHistoryDetails_Model> items;
    public Context context;

    /**
     * The context decides the row mode, so pass the hosting screen itself, not an application
     * context.
     */
    public ExamHistoryAdapter(List<ExamHistoryDetails_Model> items, Context context, int type) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ExamHistoryDetails_Model details = items.get(position);
        holder.name.setText(details.getExam_name());
        holder.date.setText(details.getDate());
        // Any other context, including an application context, falls into the history branch.
        if (context instanceof MelvaDorList) {
            // Built by concatenation: for example, 20 and 30 give "20 questions, 30 minutes".
            holder.result.setText(details.getTotalQuest() + " questions, " + details.getTotalTime() + " minutes");
            holder.itemView.setOnClickListener(new ExamHistoryClickListener(this, details));
        } else {
            holder.result.setText("Score " + details.getScore() + "   Correct " + details.getCorrect()
                    + "   Wrong " + details.getWrong() + "   Unanswered " + details.getSkipped());
            // The lambda captures this row's details, so the tap opens that attempt's exam id even
            // after the holder is reused.
            holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, TodaysExam_History.class)
                    .putExtra("exam_id", details.getExamId())));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static holder; its three text views are looked up once per inflated row.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView name, date, result;

        public RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.examName);
            date = itemView.findViewById(R.id.date);
            result = itemView.findViewById(R.id.result);
        }
    }
}
