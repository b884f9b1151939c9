/*
 * Fixes ptype at 2, so a tap opens Performance_2 for SCERT attempts.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class ScertClickListener extends PerformanceTypeClickListener {
    public ScertClickListener(PerformanceFirst activity) {
        super(activity, 2);
    }
}
