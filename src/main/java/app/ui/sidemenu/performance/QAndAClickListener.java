/*
 * Fixes ptype at 5, so a tap opens Performance_2 for question and answer attempts.
 */
package app.ui.sidemenu.performance;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;

public class QAndAClickListener extends PerformanceTypeClickListener {
    public QAndAClickListener(PerformanceFirst activity) {
        super(activity, 5);
    }
}
