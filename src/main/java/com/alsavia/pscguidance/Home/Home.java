package com.alsavia.pscguidance.Home;

import android.os.Bundle;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

/**
 * The hub that sign-in leads to.
 */
public class Home extends BaseActivity {

    /**
     * Set by PracticeSummary when a today's exam is finished, so Home reloads on its return.
     */
    public static boolean needsReload;

    /**
     * The home data's preliAttendStatus: 0 until the user has attended the preliminary test.
     */
    public static int preliAttendStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
