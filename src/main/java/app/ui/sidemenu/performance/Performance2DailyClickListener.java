/*
 * Fixes the period at 1, so a tap switches Performance_2 to its daily figures.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;

public class Performance2DailyClickListener extends Performance2PeriodClickListener {
    public Performance2DailyClickListener(Performance_2 activity) {
        super(activity, 1);
    }
}
