/*
 * Click handler that closes Home's navigation drawer at the start edge, which is left or right
 * depending on layout direction.
 */
package app.home;

import android.view.Gravity;
import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class HomeDrawerCloseListener implements View.OnClickListener {
    public final Home home;

    public HomeDrawerCloseListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.drawerLayout.closeDrawer(Gravity.START);
    }
}
