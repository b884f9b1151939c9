/*
 * Fixes ptype at 0, so a tap opens Performance_2 for all exam types.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class AllClickListener extends PerformanceTypeClickListener {
    public AllClickListener(PerformanceFirst activity) {
        super(activity, 0);
    }
}
