/*
 * Fixes ptype at 4, so a tap opens Performance_2 for OMR practice attempts.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class OmrPracticeClickListener extends PerformanceTypeClickListener {
    public OmrPracticeClickListener(PerformanceFirst activity) {
        super(activity, 4);
    }
}
