/*
 * Starts the MelvaDor screen for one exam row, packing the exam id as a string and the question
 * count, mark count and duration as ints, plus a fixed subject-wise exam type and level 5.
 */
package app.institute.exams;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.Model.InstituteExam;

/**
 * Opens MelvaDor for the tapped exam. Count and total time arrive as strings and are parsed here.
 */
public class ExamClickListener implements View.OnClickListener {

    public final ExamsAdapter adapter;

    public final InstituteExam exam;

    public ExamClickListener(ExamsAdapter adapter,

                             InstituteExam exam) {
        this.adapter = adapter;

        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        Intent examIntent = new Intent(adapter.context, MelvaDor.class);

        examIntent.putExtra("exam_id", String.valueOf(exam.getId()));

        // Integer.parseInt accepts only a decimal integer string such as "12"; empty, null or
        // non-numeric values throw NumberFormatException.
        examIntent.putExtra("total_ques", Integer.parseInt(exam.getCount()));

        // The count string is parsed again, so total_mark equals total_ques.
        examIntent.putExtra("total_mark", Integer.parseInt(exam.getCount()));

        examIntent.putExtra("duration", Integer.parseInt(exam.getTotalTime()));

        examIntent.putExtra("exam_type", PracticeSummary.TYPE_SUBJECT_WISE);

        examIntent.putExtra("level", 5);

        adapter.context.startActivity(examIntent);
    }
}
