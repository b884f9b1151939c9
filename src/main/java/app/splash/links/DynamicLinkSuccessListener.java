package app.splash.links;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.alsavia.pscguidance.Launcher.Splash;

public class DynamicLinkSuccessListener implements c.f.a.c.m.g_2 {
  
  public final Splash splash;

  @Override
  public void a(Object o) {
    c.f.b.d.b_2 response = (c.f.b.d.b_2) o;
    // Any level may be null; deepLink stays null unless the whole chain holds a link string.
    Uri deepLink = null;
    if (response != null) {
      c.f.b.d.a.a_2 link = response.a;
      if (link != null) {
        String linkText = link.b_4;
        if (linkText != null) {
          deepLink = Uri.parse(linkText);
        }
      }
    }
    if (deepLink != null) {
      // Only the "institute" query parameter is kept, saved as referralCode in the
      // user_and_institute_id preferences.
      String referall = deepLink.getQueryParameter("institute");
      if(referall!=null) {
        try {
          Log.e("referral code:", referall + "#################################");
          SharedPreferences sharedPref = splash.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = sharedPref.edit();
          editor.putString("referralCode", referall);
          // commit writes synchronously, so the value is stored before this method returns.
          editor.commit();
        } catch (NumberFormatException nf) {
          Log.e("referral code:", "number format#################################");
        }
      }
    }
  }

  public DynamicLinkSuccessListener(Splash splash) {
    this.splash = splash;
  }
  
}
