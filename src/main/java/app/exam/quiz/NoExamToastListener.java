/*
 * Click handler that shows the same short no-exam toast, built from the adapter's context, and
 * changes no state.
 */
package app.exam.quiz;

import android.view.View;
import android.widget.Toast;

public class NoExamToastListener implements View.OnClickListener {
    public final TodayExamAdapter adapter;

    public NoExamToastListener(TodayExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "No Exam at this time", Toast.LENGTH_SHORT).show();
    }
}
