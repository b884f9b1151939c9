/*
 * Handles a resolved dynamic link on the splash screen. It takes the deep link out of the result
 * and reads its institute query parameter as a referral code. It saves that code in private
 * preferences and, when the code is numeric, sets Constants.referralInstituteId.
 */
package app.splash.links;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.common.Constants;

import com.alsavia.pscguidance.Launcher.Splash;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class DynamicLinkSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
  
  public final Splash splash;

  @Override
  public void onSuccess(Object o) {
    // Registered as a raw OnSuccessListener, so the result arrives as Object and is cast. A null
    // at any step (no data, no link, no deep link text) leaves deepLink null and nothing happens.
    PendingDynamicLinkData response = (PendingDynamicLinkData) o;
    Uri deepLink = null;
    if (response != null) {
      DynamicLinkData link = response.dynamicLinkData;
      if (link != null) {
        String linkText = link.deepLink;
        if (linkText != null) {
          deepLink = Uri.parse(linkText);
        }
      }
    }
    if (deepLink != null) {
      String referall = deepLink.getQueryParameter("institute");
      if(referall!=null) {
        try {
          Log.e("referral code:", referall + "#################################");
          SharedPreferences sharedPref = splash.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = sharedPref.edit();
          editor.putString("referralCode", referall);
          // The commit writes synchronously before the parse, so a non-numeric code is still
          // stored. For example, institute=42 stores "42" and sets the id to 42, while
          // institute=abc stores "abc", logs, and leaves the id unchanged.
          editor.commit();
          Constants.referralInstituteId = Integer.parseInt(referall);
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
