/*
 * Shows one exam's years and turns a tap into an Intent carrying the year's id and name plus the
 * exam's id and name. The constructor used fixes the route. The subId constructor sets
 * subjectRoute and sends sub_id to Pq_Sub_4. The isPractice constructor leaves subjectRoute false
 * and sends isPractice to PreviousQuestions_4. Neither route receives the other's extra.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.pscguidance.Model.Pq_Year_Result;

import java.util.ArrayList;

/**
 * Years of one exam; a tap opens the year's districts, on the subject route when built with a
 * subject, else on the year route.
 */
public class PqYearAdapter extends RecyclerView.Adapter<ExamAdapter.NameHolder> {

    public ArrayList<Pq_Year_Result> items;
    public Context context;
    public String examId, examName, subId;
    public boolean isPractice, subjectRoute;

    /**
     * Sets subjectRoute even when subId is null; isPractice stays false and is never sent.
     */
    public PqYearAdapter(ArrayList<Pq_Year_Result> items, Context context, String examId, String examName, String subId) {
        this.items = items;
        this.context = context;
        this.examId = examId;
        this.examName = examName;
        this.subId = subId;
        this.subjectRoute = true;
    }

    /**
     * subjectRoute keeps its default of false, and subId stays null.
     */
    public PqYearAdapter(ArrayList<Pq_Year_Result> items, Context context, String examId, String examName, boolean isPractice) {
        this.items = items;
        this.context = context;
        this.examId = examId;
        this.examName = examName;
        this.isPractice = isPractice;
    }

    @Override
    public ExamAdapter.NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamAdapter.NameHolder(parent);
    }

    @Override
    public void onBindViewHolder(ExamAdapter.NameHolder holder, int position) {
        final Pq_Year_Result year = items.get(position);
        holder.name.setText(year.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subjectRoute is read at click time but set only in the constructor, so each
                // adapter always targets one screen.
                Intent intent = new Intent(context, subjectRoute ? Pq_Sub_4.class : PreviousQuestions_4.class);
                intent.putExtra("pqyear_id", year.id);
                intent.putExtra("pqexam_id", examId);
                intent.putExtra("pqyear", year.name);
                intent.putExtra("pqexam", examName);
                // Example: built with subId "7", a tap on a year sends sub_id "7" to Pq_Sub_4 and
                // no isPractice extra.
                if (subjectRoute) {
                    intent.putExtra("sub_id", subId);
                } else {
                    intent.putExtra("isPractice", isPractice);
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
