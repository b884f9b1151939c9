/*
 * Lists the districts of one exam and year, reusing ExamAdapter's name holder. A tap opens either
 * a practice session or the paper's questions. The constructor decides the mode: the one taking a
 * subject id sets subjectRoute, the one taking a boolean sets isPractice, and a flag left unset
 * stays false.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.pscguidance.Model.Pq_Districts_Result;

import java.util.ArrayList;

/**
 * Districts of one exam and year; a tap opens that paper's questions (mode 1 shows the stats grid),
 * on the subject route when built with a subject. In practice mode it starts the paper's practice
 * as PreviousQuestions_5's practice button does.
 */
public class DistrictAdapter extends RecyclerView.Adapter<ExamAdapter.NameHolder> {

    public ArrayList<Pq_Districts_Result> items;
    public Context context;
    /**
     * The ids are kept as strings and passed on as string extras.
     */
    public String yearId, examId, subId;
    public boolean isPractice, subjectRoute;

    public DistrictAdapter(ArrayList<Pq_Districts_Result> items, Context context, String yearId, String examId, String subId) {
        this.items = items;
        this.context = context;
        this.yearId = yearId;
        this.examId = examId;
        this.subId = subId;
        // isPractice stays false here, so the subject route never leads to practice.
        this.subjectRoute = true;
    }

    public DistrictAdapter(ArrayList<Pq_Districts_Result> items, Context context, String yearId, String examId, boolean isPractice) {
        this.items = items;
        this.context = context;
        this.yearId = yearId;
        this.examId = examId;
        // On this path subjectRoute stays false and subId stays null.
        this.isPractice = isPractice;
    }

    @Override
    public ExamAdapter.NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamAdapter.NameHolder(parent);
    }

    @Override
    public void onBindViewHolder(ExamAdapter.NameHolder holder, int position) {
        final Pq_Districts_Result district = items.get(position);
        holder.name.setText(district.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Practice is checked first, so it wins if both flags are ever set.
                if (isPractice) {
                    // Practice_2 gets is_pq as true, with the year, exam and district under its
                    // own keys, which differ from the question screens' keys below.
                    intent = new Intent(context, Practice_2.class)
                            .putExtra("is_pq", true)
                            .putExtra("year", yearId)
                            .putExtra("exam", examId)
                            .putExtra("district", district.id);
                } else {
                    // The target screen depends on subjectRoute. Both targets receive the same
                    // three ids and mode 1.
                    intent = new Intent(context, subjectRoute ? Pq_Sub_5.class : PreviousQuestions_5.class);
                    intent.putExtra("pqexam_id", examId);
                    intent.putExtra("pqyear_id", yearId);
                    intent.putExtra("pqdist_id", district.id);
                    intent.putExtra("mode", 1);
                    if (subjectRoute) {
                        // Only the subject route adds sub_id.
                        intent.putExtra("sub_id", subId);
                    }
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
