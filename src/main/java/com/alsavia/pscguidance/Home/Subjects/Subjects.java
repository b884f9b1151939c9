/*
 * Shows the top level of a subject list whose source depends on the "type" extra. onCreate shows
 * the spinner, builds a SubjectsAdapter with that type and the "is_audio" flag, and reads the
 * saved institute and user ids. Types 15 and 16 then enqueue one of four asynchronous API calls,
 * public or private, audio or not, each with a SubjectsLoadCallback; any other type goes through
 * SubjectsRepository.fetchSubjects. Results arrive at onSubjectsLoaded, which replaces the
 * adapter's items or opens PageNotFound on a null list, and failures at onError, which opens
 * ConnectionFail.
 */
package com.alsavia.pscguidance.Home.Subjects;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.guidance.core.features.subjects.SubjectsAdapter;
import app.study.ui.SubjectsLoadCallback;
import app.study.ui.SubjectsRepository;
import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Subjects extends BaseActivity implements SubjectsRepository.SubjectsListener {

    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        
        int type = getIntent().getIntExtra("type", 0);
        boolean is_audio = getIntent().getBooleanExtra("is_audio", false);
        
        // The adapter gets the same type and audio flag that choose the data source below.
        adapter = new SubjectsAdapter(new ArrayList<SubjectsResult>(), this, type, is_audio);
        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        // FLAG_SECURE is passed as both flag and mask, the same pair the other screens hand to
        // Window.setFlags.
        CommonUtils.setAdapterAndWindowFlags(recyclerView, adapter, this, android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids default to 0 when nothing was saved, and are sent to the API as is.
        int inst_id = sharedPreferences.getInt("institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

        SubjectsRepository presenter = new SubjectsRepository();
        // types 15 and 16 are loaded straight from the API, audio or not
        if (type == 15) {
            // Built from the repository and this listener, so the direct API responses reach this
            // activity.
            SubjectsLoadCallback callback = new SubjectsLoadCallback(presenter, this);

            if (is_audio) {
                // Public subjects: the audio call when is_audio is set, otherwise the institute
                // call; each sends the token, userId and inst_id in that order.
                ApiClient.getClient().create(PscGuidanceApi.class).fetchAudioPublicSubjects( ApiClient.token,
                        userId, inst_id).enqueue(callback);
            }else{
                ApiClient.getClient().create(PscGuidanceApi.class).fetchInstitutePublicSubjects( ApiClient.token,
                        userId, inst_id).enqueue(callback);
            }
        }else if (type == 16){
            SubjectsLoadCallback loadCallback = new SubjectsLoadCallback(presenter, this);
            if (is_audio) {
                // Private subjects, split on is_audio the same way as type 15.
                ApiClient.getClient().create(PscGuidanceApi.class).fetchAudioPrivateSubjects( ApiClient.token,
                        userId, inst_id).enqueue(loadCallback);
            }else {
                ApiClient.getClient().create(PscGuidanceApi.class).fetchInstitutePrivateSubjects(ApiClient.token,
                        userId, inst_id).enqueue(loadCallback);
            }
        }else {
            // Here 0 goes where Subjects_2 passes its sub_id; the fourth argument is 0 in both.
            presenter.fetchSubjects(this, 0, type, 0, inst_id);
        }
    }

    public void onClickSubjects_2(android.view.View v) {
        // Uses the two-argument openActivity overload and adds no sub_id, type or is_audio here.
        CommonUtils.openActivity(Subjects.this , Subjects_2.class);
    }

    public void onClickHome(android.view.View v) {
        finish();
    }


    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            // The cast assumes the loader returns an ArrayList; any other List implementation
            // throws ClassCastException here.
            adapter.items = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(Subjects.this, Subjects.this, PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Opens ConnectionFail without finishing this screen or hiding the spinner.
        CommonUtils.openActivity(Subjects.this, Subjects.this, ConnectionFail.class);
    }
}
