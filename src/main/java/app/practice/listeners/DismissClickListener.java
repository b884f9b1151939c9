/*
 * Click handler that closes the popup window held by the Practice activity it was built with.
 */
package app.practice.listeners;

import android.view.View;

import com.alsavia.pscguidance.Home.Practice.Practice;

public class DismissClickListener implements View.OnClickListener {
    public final Practice activity;

    public DismissClickListener(Practice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // popupWindow must already be set on the activity when this click arrives.
        activity.popupWindow.dismiss();
    }
}
