/*
 * Click listener that closes the Home drawer at its start edge, the left side in left-to-right
 * layouts.
 */
package app.home;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.alsavia.pscguidance.Home.Home;

public class DrawerOpenListener implements View.OnClickListener{
    public final Home home;

    @Override
    public void onClick(View v) {
        this.home.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public DrawerOpenListener(Home home) {
        this.home = home;
    }
}
