/*
 * Binds exam names into rows from exam_list_item. Each bind attaches a lambda that captures that
 * row's exam, so a tap opens RankList with the exam's id under exam_id. The adapter holds the
 * caller's list.
 */
package app.ui.sidemenu.ranklist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.RankList.RankList;
import com.alsavia.pscguidance.Model.ExamListResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Rows of exams; a row opens that exam's rank list.
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamHolder> {
    public ArrayList<ExamListResult> items;
    public Context context;

    public ExamListAdapter(ArrayList<ExamListResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        // Effectively final, so the lambda below can capture it.
        ExamListResult exam = items.get(position);
        holder.name.setText(exam.name);
        // Rebinding replaces the listener, so a reused row opens the exam it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, RankList.class)
                .putExtra("exam_id", exam.id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ExamHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ExamHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.examName);
        }
    }
}
