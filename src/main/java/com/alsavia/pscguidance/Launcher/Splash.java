package com.alsavia.pscguidance.Launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.n;
import b.z.O;

import c.f.a.c.d.b.a.c_2;
import c.f.a.c.m.k_2;
import c.f.b.d.a.f_2;
import c.f.b.d.a.j_2;
import c.f.b.d.b_2;

import app.splash.links.DynamicLinkFailureListener;
import app.splash.links.DynamicLinkSuccessListener;

import com.alsavia.pscguidance.Details.Details;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.R;

/**
 * Launch screen that routes to Login, Details or Home from the stored ids, then finishes itself.
 */
public class Splash extends n {

    // resolves a pending dynamic link carried by the launch intent
    public final void handleDynamicLink() {
        c.f.b.d.a_2 dynamicLinks = c.f.b.d.a_2.a();
        Intent intent = getIntent();
        f_2 dynamicLinksImpl = (f_2) dynamicLinks;
        k_2 task = dynamicLinksImpl.a.a(1, new j_2(dynamicLinksImpl.b, intent.getDataString()));
        Parcelable.Creator<c.f.b.d.a.a_2> creator = c.f.b.d.a.a_2.CREATOR;
        // If this extra is present, the link arrives as a parcel marshalled into bytes. Without
        // it, the task built from the data string is kept.
        byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        b_2 pendingLink = null;
        c_2 parcelable;
        if (linkBytes == null) {
            parcelable = null;
        } else {
            O.a(creator);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(linkBytes, 0, linkBytes.length);
            // unmarshall leaves the read position at the end. Without this rewind,
            // createFromParcel would find no data.
            parcel.setDataPosition(0);
            parcelable = creator.createFromParcel(parcel);
            // Recycle only after the object has been built, because building it reads from the
            // parcel.
            parcel.recycle();
        }
        c.f.b.d.a.a_2 linkData = (c.f.b.d.a.a_2) parcelable;
        if (linkData != null) {
            pendingLink = new b_2(linkData);
        }
        if (pendingLink != null) {
            task = O.b(pendingLink);
        }

        task.a(this, new DynamicLinkSuccessListener(this));
        task.a(this, new DynamicLinkFailureListener(this));
    }

    /**
     * Static entry point that just runs navigateNext on the given activity.
     */
    public static void checkRoute(Splash activity) {
        activity.navigateNext();
    }

    public final void navigateNext() {
        Intent intent;
        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Missing keys read as 0, so having no stored user leads to Login. A missing institute_id
        // also reads 0 and leads to Home.
        int userId = sharedPref.getInt("user_id", 0);
        int instituteId = sharedPref.getInt("institute_id", 0);

        if (userId == 0) {

            handleDynamicLink();
            intent = new Intent(Splash.this, Login.class);

        } else if (instituteId == -1) {

            // Only an institute_id of -1 leads to Details, and the user id is passed on as the
            // "id" extra.
            handleDynamicLink();
            intent = new Intent(Splash.this, Details.class);
            intent.putExtra("id",userId);

        } else {
            // Dynamic links are resolved only on the Login and Details paths.
            intent = new Intent(this, Home.class);

        }

        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it is in place before any view is created.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        navigateNext();
    }
}
