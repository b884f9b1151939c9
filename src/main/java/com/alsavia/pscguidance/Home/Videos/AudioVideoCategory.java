/*
 * Menu of audio or video sources: the is_audio flag from the launching intent picks the public
 * heading and whether the video-only section shows, and each tap handler opens a list screen with
 * a fixed type code. Every handler except onClickSubjectVideos forwards is_audio so the next
 * screen keeps the same mode.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Home.Subjects.Subjects;
import com.alsavia.pscguidance.R;

public class AudioVideoCategory extends BaseActivity {

    public boolean isAudio;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Without the extra the menu defaults to video mode.
        isAudio=getIntent().getBooleanExtra("is_audio",false);
        TextView publicV=findViewById(R.id.publicTV);
        publicV.setText((isAudio?getResources().getString(R.string.public_audios):getResources().getString(R.string.public_videos)));
        // The subject videos are YouTube streams, so the audio menu hides them.
        findViewById(R.id.videoOnly).setVisibility(isAudio ? View.GONE : View.VISIBLE);
    }

    public void onClickPrivateClass(View view) {
        Intent intent =new Intent(this, Subjects.class);
        // Subjects receives type 16 here and 15 for the public entry; Class receives 13 and 44,
        // with is_audio passed each time.
        intent.putExtra("type",16);
        intent.putExtra("is_audio",isAudio);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickPublicVideos(View view) {
        Intent intent =new Intent(this, Subjects.class);
        intent.putExtra("type",15);
        intent.putExtra("is_audio",isAudio);
        startActivity(intent);
    }

    public void onClickSpecialClass(View view) {
        Intent intent =new Intent(this, com.alsavia.pscguidance.Home.Class.Class.class);
        intent.putExtra("type",13);
        intent.putExtra("is_audio",isAudio);
        startActivity(intent);
    }

    public void onClickTodaysClass(View view) {
        Intent intent=new Intent(this, com.alsavia.pscguidance.Home.Class.Class.class);
        intent.putExtra("type",44);
        intent.putExtra("is_audio",isAudio);
        startActivity(intent);
    }

    /**
     * The subject video lists, by the type that the Home tile sends here.
     */
    public void onClickSubjectVideos(View view) {
        // The incoming type is forwarded unchanged, defaulting to 0 when absent, and is_audio is
        // not sent to VideosSub_1.
        Intent intent = new Intent(this, VideosSub_1.class);
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        startActivity(intent);
    }
}
