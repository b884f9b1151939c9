/*
 * Records the category on the activity and starts Performance_2 with it under the extra ptype. The
 * activity's intent field is overwritten on every tap.
 */
package app.ui.sidemenu.performance;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pscguidance.Home.SideMenu.Performance.Performance_2;

/**
 * Opens Performance_2 for one category of PerformanceFirst. ptype is the exam type of the
 * category's attempts (1 today's exam, 2 SCERT, 3 previous papers, 4 OMR, 5 questions and
 * answers), 0 for all of them.
 */
public class PerformanceTypeClickListener implements View.OnClickListener {
    public final PerformanceFirst activity;
    public final int ptype;

    public PerformanceTypeClickListener(PerformanceFirst activity, int ptype) {
        this.activity = activity;
        this.ptype = ptype;
    }

    @Override
    public void onClick(View view) {
        // position on PerformanceFirst mirrors ptype; for example, the SCERT tile sets it to 2.
        activity.position = ptype;
        activity.intent = new Intent(activity, Performance_2.class);
        // Performance_2 receives the category only through this extra; no period is sent.
        activity.intent.putExtra("ptype", ptype);
        activity.startActivity(activity.intent);
    }
}
