/*
 * Posted by RotateClickListener. When run, it hands the Videos2 screen's orientation back to the
 * sensor, undoing the forced portrait or landscape.
 */
package app.home.videos;

import android.content.pm.ActivityInfo;

public class UnlockOrientationRunnable implements Runnable {
    public final RotateClickListener parent;

    public UnlockOrientationRunnable(RotateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // unlock orientation after 5 seconds
        parent.videos.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
