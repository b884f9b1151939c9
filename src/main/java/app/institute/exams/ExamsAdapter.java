/*
 * Lists institute exams as RecyclerView rows showing each exam's name and count text. Each bind
 * attaches a fresh ExamClickListener holding this adapter and the row's exam, and that listener
 * starts the exam screen through this adapter's context.
 */
package app.institute.exams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.InstituteExam;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ExamViewHolder> {

    public ArrayList<InstituteExam> exams;

    public Context context;

    public ExamsAdapter(ArrayList<InstituteExam> exams, Context context) {
        this.exams = exams;

        this.context = context;
    }

    @Override
    public ExamsAdapter.ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_exam_item, parent, false);

        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        InstituteExam exam = exams.get(position);

        // getCount() is shown here as text, while ExamClickListener parses the same string as an
        // int.
        holder.countView.setText(exam.getCount());

        holder.nameView.setText(exam.getName());

        // The listener keeps the exam object rather than a position, so a tap opens the exam that
        // was bound to this row.
        holder.itemView.setOnClickListener(new ExamClickListener(this, exam));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, countView;

        public ExamViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.text);

            countView = itemView.findViewById(R.id.count);
        }
    }
}
