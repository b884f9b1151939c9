/*
 * Menu button handler that opens Home's drawer from the start edge, the same action as
 * HomeDrawerOpenListener.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class HomeMenuOpenListener implements View.OnClickListener {
    public final Home home;

    public HomeMenuOpenListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.drawerLayout.openDrawer(Gravity.START);
    }
}
