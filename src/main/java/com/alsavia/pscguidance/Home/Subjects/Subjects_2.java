/*
 * Shows the child subjects of one parent, chosen by the "sub_id", "sub_name", "type" and
 * "is_audio" extras. onCreate keeps those extras in fields, builds a SubjectsSubAdapter, and calls
 * SubjectsRepository.fetchSubjects for subId within the saved institute; the result comes back
 * through onSubjectsLoaded or onError. The header reads "All in " followed by the parent's name,
 * and tapping it opens either the class screen (types 15 and 16) or Subjects_3 with the same
 * subject, type and audio flag.
 */
package com.alsavia.pscguidance.Home.Subjects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guidance.core.features.subjects.SubjectsSubAdapter;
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

public class Subjects_2 extends BaseActivity implements SubjectsRepository.SubjectsListener {

    public int subId;
    public SubjectsSubAdapter adapter;
    public SubjectsRepository presenter;
    public TextView parentText;
    public String subName;
    public CircularProgressBar progressBar;
    /**
     * Kept as fields because onClickParent forwards them after onCreate has returned.
     */
    public int type;
    public boolean isAudio;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        
        subId = getIntent().getIntExtra("sub_id", 0);
        // No default: a missing extra gives null.
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        isAudio = getIntent().getBooleanExtra("is_audio", false);
        
        adapter = new SubjectsSubAdapter(new ArrayList<SubjectsResult>(), this, type, isAudio);
        
        presenter = new SubjectsRepository();

        parentText = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.subjects_2RV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, adapter, this, android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Defaults to 0 when no institute id was saved.
        int inst_id = sharedPreferences.getInt("institute_id", 0);

        // Differs from the call in Subjects only by passing subId as the second argument.
        presenter.fetchSubjects(this, subId, type, 0, inst_id);

        parentText.setText(CommonUtils.newStringBuilder("All in ").append(subName).toString());
    }

    public void onClickParent(android.view.View v) {
        // E.g. type 15 with sub_id 7 opens Class with status 1, sub_id 7 and type 15; type 3 with
        // the same id opens Subjects_3 instead.
        Intent intent = new Intent(this, type == 15 || type == 16
                ? com.alsavia.pscguidance.Home.Class.Class.class : Subjects_3.class);
        // Subjects_3 reads this status and passes it to fetchNotes.
        intent.putExtra("status", 1);
        intent.putExtra("sub_id", subId);
        intent.putExtra("type", type);
        intent.putExtra("is_audio", isAudio);

        startActivity(intent);
    }

    public void onClickSubjects(android.view.View v) {
        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            // The cast assumes an ArrayList; any other List implementation throws
            // ClassCastException.
            adapter.items = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(Subjects_2.this, Subjects_2.this, PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Opens ConnectionFail and leaves this screen and its spinner in place.
        CommonUtils.openActivity(Subjects_2.this, Subjects_2.this, ConnectionFail.class);
    }
}
