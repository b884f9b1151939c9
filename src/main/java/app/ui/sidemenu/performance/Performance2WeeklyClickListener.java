/*
 * Fixes the period at 2, so a tap switches Performance_2 to its weekly figures.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;

public class Performance2WeeklyClickListener extends Performance2PeriodClickListener {
    public Performance2WeeklyClickListener(Performance_2 activity) {
        super(activity, 2);
    }
}
