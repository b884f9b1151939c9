/*
 * Click handler that opens Home's drawer from the start edge, the left side in left-to-right
 * layouts and the right otherwise.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class HomeDrawerOpenListener implements View.OnClickListener {
    public final Home home;

    public HomeDrawerOpenListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.drawerLayout.openDrawer(Gravity.START);
    }
}
