/*
 * Fixes the period at 3, so a tap switches Performance_2 to its monthly figures.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;

public class Performance2MonthlyClickListener extends Performance2PeriodClickListener {
    public Performance2MonthlyClickListener(Performance_2 activity) {
        super(activity, 3);
    }
}
