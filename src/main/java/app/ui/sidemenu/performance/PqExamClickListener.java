/*
 * Fixes ptype at 3, so a tap opens Performance_2 for previous paper attempts.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class PqExamClickListener extends PerformanceTypeClickListener {
    public PqExamClickListener(PerformanceFirst activity) {
        super(activity, 3);
    }
}
