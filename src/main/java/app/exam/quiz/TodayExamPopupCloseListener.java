/*
 * Close handler that dismisses whichever popup window the TodayExamList screen holds in its
 * popupWindow field at click time.
 */
package app.exam.quiz;

import android.view.View;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;

public class TodayExamPopupCloseListener implements View.OnClickListener {
    public final TodayExamList list;

    public TodayExamPopupCloseListener(TodayExamList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.popupWindow.dismiss();
    }
}
