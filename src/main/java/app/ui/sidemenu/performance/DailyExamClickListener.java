/*
 * Fixes ptype at 1, so a tap opens Performance_2 for today's exam attempts.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class DailyExamClickListener extends PerformanceTypeClickListener {
    public DailyExamClickListener(PerformanceFirst activity) {
        super(activity, 1);
    }
}
