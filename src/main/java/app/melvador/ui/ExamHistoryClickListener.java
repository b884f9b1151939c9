package app.melvador.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;

/**
 * Opens MelvaDor for the tapped history entry, passing its counts and duration as intent extras.
 */
public class ExamHistoryClickListener implements View.OnClickListener {
    public final ExamHistoryAdapter adapter;
    public final ExamHistoryDetails_Model details;
    public ExamHistoryClickListener(ExamHistoryAdapter adapter, ExamHistoryDetails_Model details){
        this.adapter=adapter; this.details=details;
    }
    @Override
    public void onClick(View view){
        Intent intent=new Intent(adapter.context, MelvaDor.class);
        intent.putExtra("exam_id", details.getExamId());
        // parseInt throws NumberFormatException for null or non-numeric text, so these fields must
        // hold plain integers.
        intent.putExtra("total_ques", Integer.parseInt(details.getTotalQuest()));
        intent.putExtra("total_mark", Integer.parseInt(details.getTotalQuest()));
        intent.putExtra("duration", Integer.parseInt(details.getTotalTime()));
        // Old exams are practised and submitted as today's exams (type 1).
        intent.putExtra("exam_type", PracticeSummary.TYPE_PRACTICE_ONE);
        // level is always 5 for exams opened from this list.
        intent.putExtra("level", 5);
        adapter.context.startActivity(intent);
    }
}
