/*
 * Binds exam results to rows that reuse the exam history row holder and layout, one row per list
 * entry. The list is held by reference, and getItemCount reads its current size, so the screen
 * must notify the adapter after changing it.
 */
package app.features.main.home.sidemenu.expiredexam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.melvador.ui.ExamHistoryAdapter;

import com.alsavia.pscguidance.Model.TExamListResult;
import com.alsavia.pscguidance.R;

import java.util.List;

/**
 * Rows of exams whose time is over: name, date, questions and duration.
 */
public class ExpiredExamAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.RowHolder> {
    /** The list screen, which reloads its rows from page 0. */
    public interface ExpiredExamAdapterListener {
        void onReload();
    }

    /**
     * This list is read on every bind and count, so changes to it show only after the adapter is
     * notified.
     */
    public List<TExamListResult> items;

    public ExpiredExamAdapter(List<TExamListResult> items, Context context, ExpiredExamAdapterListener listener) {
        this.items = items;
    }

    @Override
    public ExamHistoryAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHistoryAdapter.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHistoryAdapter.RowHolder holder, int position) {
        TExamListResult exam = items.get(position);
        holder.name.setText(exam.getName());
        holder.date.setText(exam.getDate());
        // Joins the question count and the duration into one line: 50 questions and 60 minutes
        // give "50 questions, 60 minutes".
        holder.result.setText(exam.getTotal_ques() + " questions, " + exam.getDuration() + " minutes");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
