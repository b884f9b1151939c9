/*
 * Lists the subjects for one class and course type. onCreate reads "cls" and "type" from the
 * intent and the stored institute id, then asks SubjectsRepository for subjects, passing 0 in the
 * place where SCERT_3 passes a chosen subject id. The repository answers through onSubjectsLoaded,
 * which fills the adapter or opens PageNotFound on a null list, or through onError, which opens
 * ConnectionFail.
 */
package com.alsavia.pscguidance.Home.SCERT;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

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

public class SCERT_2 extends BaseActivity implements SubjectsRepository.SubjectsListener {
    public SubjectsRepository presenter;
    public SubjectAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(CircularProgressBar.VISIBLE);

        // Both values default to 0 when the extra is missing, and they go to the adapter and to
        // the request alike.
        int clss = getIntent().getIntExtra("cls", 0);
        int type = getIntent().getIntExtra("type", 0);

        adapter = new SubjectAdapter(new ArrayList<>(), this, clss, type);
        presenter = new SubjectsRepository();
        RecyclerView recyclerView = findViewById(R.id.scert_2RV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, adapter, this,
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // This yields 0 if no institute id has been saved in this preferences file.
        int institute_id = sp.getInt("institute_id", 0);
        presenter.loadSubjects(this, 0, type, clss, institute_id);
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickScert_2(View view) {
        // SCERT_3 is started with no extras, so there sub_id, type and cls read as 0 and sub_name
        // reads as null.
        CommonUtils.openActivity(this, SCERT_3.class);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> list, SubjectsResponse response) {
        if (list != null) {
            adapter.items = (ArrayList<SubjectsResult>) list;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(this, this, PageNotFound.class);
        }
        // The spinner is hidden on both branches, while onError leaves it showing.
        progressBar.setVisibility(CircularProgressBar.GONE);
    }

    @Override
    public void onError(String message) {
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
