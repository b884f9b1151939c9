/*
 * Click handler that fills Home's shared todayExamIntent, starts it, then hides the popup. When
 * Home marks an exam as pending and the reply names one, it adds the exam's name, id, question
 * count, marks, duration and end time, and cancels Home's countdown. In every case it adds level
 * 5, the district id from Home, the section exam type and the pending flag.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Model.HomeResponse;

public class PracticeSummaryClickListener implements View.OnClickListener {
    public final Home home;
    public final HomeResponse response;

    public PracticeSummaryClickListener(Home home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }

    @Override
    public void onClick(final View v) {
        // getPscExam is only read when examPending is true, and then it must return a non-null
        // exam before the name check.
        if (home.examPending && !TextUtils.isEmpty(response.getPscExam().getName())) {
            home.todayExamIntent.putExtra("exam_name", response.getPscExam().getName());
            home.todayExamIntent.putExtra("exam_id", response.getPscExam().getId());
            home.todayExamIntent.putExtra("total_ques", response.getPscExam().getTotal_ques());
            home.todayExamIntent.putExtra("total_mark", response.getPscExam().getTotal_mark());
            home.todayExamIntent.putExtra("duration", response.getPscExam().getDuration());
            home.todayExamIntent.putExtra("end_time", response.getPscExam().getEndtime());
            home.countDownTimer.cancel();
        }

        // The same intent is reused across clicks, so exam extras put there by an earlier pending
        // click stay on it when examPending is later false.
        home.todayExamIntent.putExtra("level", 5);
        home.todayExamIntent.putExtra("district_id", Home.getPscDistrictId(home));
        home.todayExamIntent.putExtra("exam_type", PracticeSummary.TYPE_SECTION);
        home.todayExamIntent.putExtra("isPsc", home.examPending);
        home.startActivity(home.todayExamIntent);
        home.popupLayout.setVisibility(View.GONE);
    }
}
