/*
 * Follows the same row and tap pattern as ExamAdapter, reusing ExamAdapter.NameHolder for the row,
 * but on the subject route. Each tap opens Pq_Sub_3 with the exam id and name plus the subject id
 * the adapter was built with. Every exam in the list therefore shares one subject.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.pscguidance.Model.Pq_Exam_Result;

import java.util.ArrayList;

/**
 * Exams of the subject route; a tap opens the exam's years for the same subject.
 */
public class PqSubAdapter extends RecyclerView.Adapter<ExamAdapter.NameHolder> {

    public ArrayList<Pq_Exam_Result> items;
    public Context context;
    /**
     * Kept as a String and forwarded as sub_id unchanged; a null is passed on as null.
     */
    public String subId;

    public PqSubAdapter(ArrayList<Pq_Exam_Result> items, Context context, String subId) {
        this.items = items;
        this.context = context;
        this.subId = subId;
    }

    @Override
    public ExamAdapter.NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamAdapter.NameHolder(parent);
    }

    @Override
    public void onBindViewHolder(ExamAdapter.NameHolder holder, int position) {
        // The final capture plus a listener set on every bind ties each recycled row to the exam
        // it now shows.
        final Pq_Exam_Result exam = items.get(position);
        holder.name.setText(exam.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Pq_Sub_3.class);
                intent.putExtra("pqexam_id", exam.id);
                intent.putExtra("pqexam", exam.name);
                // No isPractice extra is sent on this route.
                intent.putExtra("sub_id", subId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
