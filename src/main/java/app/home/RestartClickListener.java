/*
 * Click listener that restarts Home by finishing it and starting a new instance with the same
 * intent it was launched with.
 */
package app.home;

import android.view.View;

import com.alsavia.pscguidance.Home.Home;

public class RestartClickListener implements View.OnClickListener {
    public final Home home;

    @Override
    public void onClick(View v) {
        this.home.finish();
        this.home.startActivity(this.home.getIntent());
    }

    public RestartClickListener(Home home) {
        this.home = home;
    }
}
