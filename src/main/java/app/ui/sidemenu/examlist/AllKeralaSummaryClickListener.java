/*
 * Opens the rank list choice dialog for one exam row. ExamResultAdapter binds it to the row's rank
 * list entry for attended exams only, passing the result whose id and three attendance counts the
 * dialog shows.
 */
package app.ui.sidemenu.examlist;

import android.view.View;

import com.alsavia.pscguidance.Model.AllKeralaExamResult;

public class AllKeralaSummaryClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public AllKeralaSummaryClickListener(ExamResultAdapter adapter,
                                  AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        AllKeralaChoiceDialog dialog = new AllKeralaChoiceDialog(adapter.context,
            result.getId(),
            result.getInstitute_count(),
            result.getDistrict_count(),
            result.getAllkerala_count());
        dialog.show();
    }
}
