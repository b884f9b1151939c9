/*
 * Lists the child subjects of one subject, named by the sub_id and sub_name extras, for a video
 * type. It follows the same load cycle as VideosSub_1 but uses SubjectsAdapter and passes sub_id
 * as the parent in the request. It also shows an "All in <name>" header whose tap opens Videos for
 * that subject.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.videos.SubjectsAdapter;
import app.home.videos.SubjectsRepository;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class VideosSub_2 extends BaseActivity implements SubjectsRepository.SubjectsListener
{
    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;

    public SubjectsResult subject;

    public SubjectsRepository subjectsLoader;

    public TextView parentView;

    /**
     * The sub_id extra, or 0 when absent; it is used both for the subject request and for the
     * Videos screen opened by onClickParent.
     */
    public int subId;

    public String subName;

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Opens Videos with only sub_id; the type and name are not passed on.
     */
    public void onClickParent(View view) {
        Log.e("TAG","onClickParent: "+subId);
        Intent videosIntent = new Intent(VideosSub_2.this, Videos.class);
        videosIntent.putExtra("sub_id", subId);
        startActivity(videosIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        int type = getIntent().getIntExtra("type", 0);
        Log.e("Videosub_2", "onCreate: type: "+type);

        subject = new SubjectsResult();
        adapter = new SubjectsAdapter(new ArrayList<>(), this, type);
        subjectsLoader = new SubjectsRepository();

        parentView = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.videos_sub_2RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Blocks screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // Requests the children of this subject by putting its id in the slot that VideosSub_1
        // fills with 0.
        subjectsLoader.loadSubjects(this, subId, type, 0, instituteId);

        // A missing sub_name gives "All in null", since StringBuilder appends a null String as the
        // text "null".
        parentView.setText(new StringBuilder().append("All in ").append(subName).toString());
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {

        String result = new Gson().toJson(response);

        // A null list opens PageNotFound, while an empty one just shows nothing. The cast requires
        // an ArrayList from the repository. The progress bar is hidden in both cases.
        if (subjects!=null)
        {
            adapter.subjects = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }
        else
        {
            startActivity(new Intent(this, PageNotFound.class));
        }

        Log.e("TAG","onCreate: sub: "+subject.getSub_name()+"   respo: "+ result);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens ConnectionFail on any error without showing the message; the progress bar is left
     * visible.
     */
    @Override
    public void showError(String message) {
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
