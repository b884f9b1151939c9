/*
 * On each tap, replaces the Performance screen's content with a new PerformanceFragment via the
 * activity's static replaceFragment.
 */
package app.ui.sidemenu.performance;

import android.view.View;

import app.ui.sidemenu.performance.fragment.PerformanceFragment;

import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance;

/** A tab of the older Performance screen: shows a fresh PerformanceFragment. */
public class PerformanceWeeklyClickListener implements View.OnClickListener {
    public final Performance activity;

    public PerformanceWeeklyClickListener(Performance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without arguments the fragment shows an empty page; the tap itself carries no period.
        Performance.replaceFragment(activity, new PerformanceFragment());
    }
}
