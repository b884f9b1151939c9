/*
 * On a failed dynamic link lookup, logs the exception with its stack trace and then calls the
 * static Splash.checkRoute for the screen this listener was built with.
 */
package app.splash.links;

import android.util.Log;

import com.alsavia.pscguidance.Launcher.Splash;

public class DynamicLinkFailureListener implements com.google.android.gms.tasks.OnFailureListener {
  
  public final Splash splash;

  public DynamicLinkFailureListener(Splash splash) {
    this.splash = splash;
  }

  @Override
  public void onFailure(Exception e) {
    Log.e("dyn link", "getDynamicLink:onFailure", e);
    Splash.checkRoute(splash);
  }
}
