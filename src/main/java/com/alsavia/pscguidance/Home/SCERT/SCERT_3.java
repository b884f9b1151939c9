/*
 * Shows the subjects nested under one chosen subject. onCreate reads sub_id, sub_name, type and
 * cls from the intent, requests subjects for that subject id, class, type and the stored institute
 * id, and titles the page "All in" plus the subject name. Results arrive in onSubjectsLoaded,
 * which fills the adapter or opens PageNotFound when the list is null, and failures arrive in
 * onError, which opens ConnectionFail. onClickParent moves on to the lesson list in SCERT_4 for
 * the same subject and class.
 */
package com.alsavia.pscguidance.Home.SCERT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.home.modules.content.scert.SubjectAdapter;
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

public class SCERT_3 extends BaseActivity implements SubjectsRepository.SubjectsListener, BookmarkApi.BookmarkListener {
    public SubjectsRepository presenter;
    public SubjectAdapter adapter;

    public TextView parentLabel;

    public CircularProgressBar progressBar;

    /**
     * These are kept in fields because onClickParent forwards them to SCERT_4 after onCreate has
     * returned.
     */
    public int subjectId;
    public String subjectName;
    public int classId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(CircularProgressBar.VISIBLE);

        subjectId = getIntent().getIntExtra("sub_id", 0);
        subjectName = getIntent().getStringExtra("sub_name");
        int type = getIntent().getIntExtra("type", 0);
        classId = getIntent().getIntExtra("cls", 0);

        adapter = new SubjectAdapter(new ArrayList<>(), this, classId, type);
        presenter = new SubjectsRepository();
        parentLabel = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.scert_3RV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, adapter, this,
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int institute_id = sp.getInt("institute_id", 0);
        // The subject id goes in the second argument, where SCERT_2 passes 0.
        presenter.loadSubjects(this, subjectId, type, classId, institute_id);
        // StringBuilder.append writes "null" for a null string, so a missing sub_name shows as
        // "All in null".
        parentLabel.setText(CommonUtils.newStringBuilder("All in ").append(subjectName).toString());
    }

    public void onClickScert(View view) {
        finish();
    }

    @Override
    public void onBookmarkStatus(int status) {

    }

    @Override
    public void onBookmarkError(String msg) {

    }

    public void onClickParent(View view) {
       Intent i = new Intent(this,SCERT_4.class);
       i.putExtra("sub_id", subjectId);
       i.putExtra("cls", classId);
       // SCERT_4 defaults status to 0 when the extra is absent, so this screen is where it becomes
       // 1 before being passed to the lesson loader.
       i.putExtra("status",1);
       startActivity(i);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> list, SubjectsResponse response) {
        if (list != null) {
            // This replaces the adapter's list rather than appending to it.
            adapter.items = (ArrayList<SubjectsResult>) list;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(this, this, PageNotFound.class);
        }
        progressBar.setVisibility(CircularProgressBar.GONE);
    }

    @Override
    public void onError(String message) {
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
