/*
 * Routes the launch screen to login, profile details or home using two integers saved in the
 * "user_and_institute_id" preferences, then finishes itself. onCreate sets the theme and calls
 * navigateNext at once, with no layout inflated. On the login and details routes,
 * handleDynamicLink first resolves any pending Firebase dynamic link from the launch intent and
 * hands the result to success and failure listeners bound to this activity. The home route skips
 * link handling.
 */
package com.alsavia.pscguidance.Launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.GetDynamicLinkImpl;

import app.splash.links.DynamicLinkFailureListener;
import app.splash.links.DynamicLinkSuccessListener;

import com.alsavia.pscguidance.Details.Details;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.R;

public class Splash extends AppCompatActivity {

    // resolves a pending dynamic link carried by the launch intent
    public final void handleDynamicLink() {
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        Intent intent = getIntent();
        FirebaseDynamicLinksImpl dynamicLinksImpl = (FirebaseDynamicLinksImpl) dynamicLinks;
        // Starts the library's own lookup, keyed by the intent's data URI string (null when the
        // intent has no data); this task is replaced below if the intent already carries the link
        // payload.
        Task task = dynamicLinksImpl.googleApi.doWrite(new GetDynamicLinkImpl(dynamicLinksImpl.analytics, intent.getDataString()));
        Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
        // Link data may arrive already serialized as a byte array extra; when present it is
        // rebuilt here from that extra.
        byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        PendingDynamicLinkData pendingLink = null;
        SafeParcelable parcelable;
        if (linkBytes == null) {
            parcelable = null;
        } else {
            Preconditions.checkNotNull(creator);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(linkBytes, 0, linkBytes.length);
            // unmarshall leaves the read position at the end of the data, so it is moved back to 0
            // before createFromParcel reads it.
            parcel.setDataPosition(0);
            parcelable = creator.createFromParcel(parcel);
            parcel.recycle();
        }
        DynamicLinkData linkData = (DynamicLinkData) parcelable;
        if (linkData != null) {
            pendingLink = new PendingDynamicLinkData(linkData);
        }
        if (pendingLink != null) {
            // An already-completed task holding the locally rebuilt link, so the listeners below
            // receive it instead of the lookup result.
            task = Tasks.forResult(pendingLink);
        }

        // Passing the activity scopes both listeners to its lifecycle.
        task.addOnSuccessListener(this, new DynamicLinkSuccessListener(this));
        task.addOnFailureListener(this, new DynamicLinkFailureListener(this));
    }

    /**
     * Static entry point that only runs navigateNext on the given activity.
     */
    public static void checkRoute(Splash activity) {
        activity.navigateNext();
    }

    public final void navigateNext() {
        Intent intent;
        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // 0 is both the stored "no user" value and the default when the key is missing.
        int userId = sharedPref.getInt("user_id", 0);
        int instituteId = sharedPref.getInt("institute_id", 0);

        // Checked first, so with user_id 0 the institute value is ignored. Example: user_id 0 goes
        // to Login; user_id 42 with institute_id -1 goes to Details with extra id 42; user_id 42
        // with institute_id 0 or any other value goes to Home.
        if (userId == 0) {

            handleDynamicLink();
            intent = new Intent(Splash.this, Login.class);

        } else if (instituteId == -1) {

            handleDynamicLink();
            intent = new Intent(Splash.this, Details.class);
            intent.putExtra("id",userId);

        } else {
            intent = new Intent(this, Home.class);

        }

        startActivity(intent);
        // Finishing after startActivity removes the splash from the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the theme is in place before the activity builds any window
        // content.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        navigateNext();
    }
}
