/*
 * Lists videos for one subject: onCreate binds an initially empty VideosAdapter to the
 * RecyclerView and asks VideosRepository for the videos, and onVideosLoaded swaps the returned
 * list into the adapter. A null list opens PageNotFound and a request error opens ConnectionFail.
 * The class also implements the bookmark listener, but neither bookmark callback changes the
 * screen.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.home.BookmarkApi;
import app.home.videos.VideosAdapter;
import app.home.videos.VideosRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.VideosResponse;
import com.alsavia.pscguidance.Model.VideosResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Videos extends BaseActivity implements VideosRepository.VideosListener, BookmarkApi.BookmarkListener {

    public VideosAdapter videoAdapter;
    public VideosRepository videoPresenter;
    public CircularProgressBar progressBar;
    public VideosResult currentVideo;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The adapter starts with an empty list so the RecyclerView can be bound before the data
        // arrives.
        videoAdapter = new VideosAdapter( new ArrayList<>(),this);
        videoPresenter = new VideosRepository();
        currentVideo = new VideosResult(); // Initialize currentVideo here

        int position = videoAdapter.videoId;

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // Missing preference values read as 0.
        int userId = prefs.getInt("user_id", 0);
        int instId=prefs.getInt("institute_id",0);

        Log.e("TAG", "onCreate: new user_id: "+userId);
        // The subject id comes from the sub_id extra, 0 when absent, and is passed to loadVideos
        // as its type argument.
        int type = getIntent().getIntExtra("sub_id", 0);

        RecyclerView video = findViewById(R.id.videosRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, video);
        // FLAG_SECURE is passed to the helper as both flag value and mask, alongside attaching the
        // adapter.
        CommonUtils.setAdapterAndWindowFlags(video, videoAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        videoPresenter.loadVideos(this, type, 1,1,userId);
    }

    @Override
    public void onVideosLoaded(List<VideosResult> videos, VideosResponse response) {
        String successResponse = CommonUtils.toJson(response);
        if (videos!=null){
            // The adapter's list is replaced rather than appended to, and notifyDataSetChanged
            // redraws every row.
            videoAdapter.videos= (ArrayList<VideosResult>) videos;
            videoAdapter.notifyDataSetChanged();
        }else {
            CommonUtils.openActivity(this,this,PageNotFound.class);
        }


        Log.e("TAG-------", "successResponse: "+successResponse+"   status: "+response.getStatus());
        Log.e("TAG", "onVideosSuccess:   thumb: "+currentVideo.getThumbnail());
        // The progress bar is hidden after both a loaded list and a null one; showError leaves it
        // visible.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // A failed request replaces this screen with the connection failure screen.
        CommonUtils.openActivity(this,this,ConnectionFail.class);
    }

    @Override
    public void onBookmarkStatus(int status) {
    }

    @Override
    public void onBookmarkError(String error) {
    }
}
