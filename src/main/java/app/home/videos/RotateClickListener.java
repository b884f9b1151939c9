/*
 * Toggles the Videos2 screen between portrait and landscape on each click. After 5 seconds it
 * hands orientation back to the sensor through UnlockOrientationRunnable.
 */
package app.home.videos;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;

public class RotateClickListener implements View.OnClickListener {
    public final Videos2 videos;

    public RotateClickListener(Videos2 videos) {
        this.videos = videos;
    }

    @Override
    public void onClick(View v) {
        // check current orientation and change the screen orientation
        videos.setRequestedOrientation((videos.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A Handler made here binds to the calling thread's looper, which is the UI thread for
        // clicks, so the unlock also runs there.
        Handler handler = new Handler();
        // release the locked orientation after 5 seconds
        handler.postDelayed(new UnlockOrientationRunnable(this), 5000);
    }
}
