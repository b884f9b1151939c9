package app.exam.quiz;

import android.view.View;
import android.widget.Toast;

/**
 * Click handler for rows that have no exam available. It only shows a short toast.
 */
public class NoExamToastListener implements View.OnClickListener {
    public final TodayExamAdapter holder;

    public NoExamToastListener(TodayExamAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(holder.context, "No Exam at this time", Toast.LENGTH_SHORT).show();
    }
}
