/*
 * Writes the chosen period into the activity's fields and starts a new load. The results come back
 * to the activity through the presenter's callback.
 */
package app.ui.sidemenu.performance;

import android.view.View;

import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;

/**
 * Switches Performance_2 to one period (1 daily, 2 weekly, 3 monthly): marks its tab and loads
 * the figures again.
 */
public class Performance2PeriodClickListener implements View.OnClickListener {
    public final Performance_2 activity;
    public final int periodType;

    public Performance2PeriodClickListener(Performance_2 activity, int periodType) {
        this.activity = activity;
        this.periodType = periodType;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity first, so any later read of periodType sees the tab just picked.
        activity.periodType = periodType;
        // Exactly one marker is shown; INVISIBLE keeps the others' space, so the tabs do not
        // shift.
        activity.dailyView.setVisibility(periodType == 1 ? View.VISIBLE : View.INVISIBLE);
        activity.weeklyView.setVisibility(periodType == 2 ? View.VISIBLE : View.INVISIBLE);
        activity.monthlyView.setVisibility(periodType == 3 ? View.VISIBLE : View.INVISIBLE);
        // The spinner is shown before the request; nothing here hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
        // The activity is passed as the callback, so it must implement
        // PerformancePresenter.Callback; userId and ptype come from it unchanged.
        activity.presenter.getPerformance(activity, activity.userId, periodType, activity.ptype);
    }
}
