/*
 * Hosts a class listing: it picks a title from the "type" extra and fills the frame with either
 * ClassFragment or ScheduledFragment. The type, sub_id and is_audio extras, together with the user
 * and institute ids from preferences, are handed to the fragment in its argument Bundle. It also
 * colors the status bar, uses dark status icons on newer API levels and marks the window
 * FLAG_SECURE.
 */
package com.alsavia.pscguidance.Home.Class;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.classlist.ClassFragment;
import app.classlist.ScheduledFragment;

import com.alsavia.pscguidance.R;

public class Class extends AppCompatActivity {

    public int type;
    public int subId;

    public boolean isAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);



        // Defaults to 2, giving the scheduled class title and a ScheduledFragment.
        type = getIntent().getIntExtra("type",2);
        subId = getIntent().getIntExtra("sub_id", 0);
        isAudio = getIntent().getBooleanExtra("is_audio", false);

        TextView titleTV = findViewById(R.id.titleTV);
        // Stays 0 unless type is one of the six cases below, so the title lookup needs one of
        // those types.
        int id = 0;

        switch (type){
            case 1:
                id = R.string.videoClass;
                break;
            case 2:
                id = R.string.scheduled_class;
                break;
            case 13:
                id = R.string.special_class;
                break;
            case 15:
                // Type 15 uses is_audio to choose between the audio and video titles; the same
                // flag goes on to the fragment.
                if(isAudio) {
                    id = R.string.public_audios;
                }else{
                    id = R.string.public_videos;
                }
                break;
            case 16:
                id = R.string.private_class;
                break;
            case 44:
                id = R.string.today_class;
                break;
        }

        titleTV.setText(getResources().getString(id));

        // Setting the status bar color needs API 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.v_light_blue));
        }

        // The light status bar flag, available from API 23, draws dark icons on the light blue
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get userId and instituteId
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        int userId = prefs.getInt("user_id", 0);
        int instituteId = prefs.getInt("institute_id", 0);

        TextView videoClassTV = findViewById(R.id.videoClassTV);
        TextView scheduledTV = findViewById(R.id.scheduledTV);

        LinearLayout videoClass = findViewById(R.id.videoClass);
        LinearLayout scheduled = findViewById(R.id.scheduled);

        View videoUnderline = findViewById(R.id.videoUnderLine);
        View underLine = findViewById(R.id.scheduledUnderLine);

        Fragment fragment;
        // Types 1, 15 and 16 get ClassFragment; any other type gets ScheduledFragment. For
        // example, type 13 shows the special class title over a ScheduledFragment.
        switch (type){
            case 1:
                fragment = new ClassFragment();
                break;
            case 15:
            case 16:
                fragment = new ClassFragment();
                break;
            default:
                fragment = new ScheduledFragment();
        }

        // These key names must match what the fragments read; all are camelCase except "is_audio".
        Bundle bundle = new Bundle();

        bundle.putInt("userId",userId);
        bundle.putInt("instituteId",instituteId);
        bundle.putInt("subId",subId);
        bundle.putBoolean("is_audio", isAudio);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Uses the platform android.app fragment manager, replacing whatever is in frameLayout.
        transaction.replace(R.id.frameLayout, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit schedules the transaction, so the fragment attaches after onCreate returns.
        transaction.commit();

    }

    public void onClickHome(View view) {
        finish();
    }
}
