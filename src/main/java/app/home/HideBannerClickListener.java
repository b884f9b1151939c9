/*
 * Click handler that hides Home's popup layout and changes nothing else, so the popup's contents
 * stay as they were.
 */
package app.home;

import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class HideBannerClickListener implements View.OnClickListener {
    public final Home home;

    public HideBannerClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.popupLayout.setVisibility(View.GONE);
    }
}
