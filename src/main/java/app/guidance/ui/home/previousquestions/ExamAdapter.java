/*
 * Binds each exam of a list to a shared name row and turns a tap into an Intent for
 * PreviousQuestions_3. The Intent carries the exam's id and name and the practice flag given at
 * construction. The list is held by reference, so its owner must call the notify methods after
 * changing it.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_3;
import com.alsavia.pscguidance.Model.Pq_Exam_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Exams of the year route; a tap opens the exam's years.
 */
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.NameHolder> {

    public ArrayList<Pq_Exam_Result> items;
    public Context context;
    /**
     * Forwarded unchanged as the isPractice extra on every tap.
     */
    public boolean practice;

    public ExamAdapter(ArrayList<Pq_Exam_Result> items, int count, Context context, boolean practice) {
        this.items = items;
        this.context = context;
        this.practice = practice;
    }

    /** A row that shows one name; the previous-paper lists share it. */
    public static class NameHolder extends RecyclerView.ViewHolder {
        public TextView name;

        /**
         * Looks up the name TextView once per holder, so each bind avoids another findViewById.
         */
        public NameHolder(ViewGroup parent) {
            super(CommonUtils.inflate(parent, R.layout.pq_name_item, parent, false));
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(parent);
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        // The exam is captured final so the click opens the exam bound now; each bind replaces the
        // listener, so a recycled row never opens the exam it showed before.
        final Pq_Exam_Result exam = items.get(position);
        holder.name.setText(exam.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviousQuestions_3.class);
                intent.putExtra("pqexam_id", exam.id);
                intent.putExtra("pqexam", exam.name);
                intent.putExtra("isPractice", practice);
                // Started from the adapter's context, which therefore must be able to start
                // activities.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
