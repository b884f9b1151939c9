/*
 * Lists the top-level subjects for one video type in a vertical RecyclerView. onCreate shows a
 * progress bar, attaches an empty SubjectsAdapter2 and asks SubjectsRepository for subjects under
 * parent 0 with the stored institute id. The repository answers through onSubjectsLoaded, which
 * fills the adapter, or through showError.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.videos.SubjectsAdapter2;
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

public class VideosSub_1 extends BaseActivity implements SubjectsRepository.SubjectsListener
{
    public SubjectsAdapter2 adapter;
    public CircularProgressBar progressBar;

    public SubjectsResult subject;

    public SubjectsRepository subjectsLoader;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_1);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // A missing type extra defaults to 0; the value goes both to the adapter and to the
        // subject request.
        int type = getIntent().getIntExtra("type", 0);

        subject = new SubjectsResult();
        adapter = new SubjectsAdapter2(new ArrayList<>(), this, type);
        subjectsLoader = new SubjectsRepository();

        RecyclerView recyclerView = findViewById(R.id.videos_sub_1RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Blocks screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // The second argument is the slot where VideosSub_2 passes its sub_id, so 0 here asks for
        // the top level; institute id falls back to 0 when none is stored.
        subjectsLoader.loadSubjects(this, 0, type, 0, instituteId);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {

        String result = new Gson().toJson(response);

        // A null list opens PageNotFound, while an empty one just shows nothing. The cast requires
        // the repository to supply an ArrayList. The progress bar is hidden in both cases.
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
     * Any load error opens ConnectionFail; the message is not shown and the progress bar stays
     * visible.
     */
    @Override
    public void showError(String message) {
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
