/*
 * Broadcast receiver that hands every received intent, with the page it was built for, to
 * TodayExamPage.onTimerTick, doing no filtering of its own.
 */
package app.exam.quiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;

public class ExamUpdateReceiver extends BroadcastReceiver {

    public final TodayExamPage page;

    @Override
    public void onReceive(Context context, Intent intent) {
        TodayExamPage.onTimerTick(this.page, intent);
    }

    public ExamUpdateReceiver(TodayExamPage page) {
        this.page = page;
    }
}
