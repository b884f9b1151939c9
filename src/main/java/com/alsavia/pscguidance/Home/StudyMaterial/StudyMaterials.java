/*
 * Loads the study materials for the saved institute and user on today's date. onCreate secures the
 * window, shows the spinner, attaches an empty StudyMaterialsAdapter, reads the ids stored under
 * "user_and_institute_id" and calls StudyMaterialsPresenter.loadMaterials with this activity as
 * the listener. onMaterialsLoaded installs the returned list and hides the spinner, or opens
 * PageNotFound when the list is null; onMaterialsError opens ConnectionFail.
 */
package com.alsavia.pscguidance.Home.StudyMaterial;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guidance.core.features.materials.StudyMaterialsAdapter;
import app.guidance.core.features.materials.StudyMaterialsPresenter;
import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.StudyMaterialResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StudyMaterials extends BaseActivity implements StudyMaterialsPresenter.StudyMaterialsListener {

    public StudyMaterialsAdapter materialsAdapter;
    public StudyMaterialsPresenter presenter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_materials);

        getIntent().getIntExtra("sub_id", 0);

        Window window = StudyMaterials.this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Empty list first, so the RecyclerView is ready before the presenter replies.
        materialsAdapter = new StudyMaterialsAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(materialsAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids fall back to 0 when the preference was never written, and that 0 is sent to the
        // presenter unchanged.
        int inst_id = sharedPreferences.getInt("institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);
        // Today's date in the device's default time zone, as a four-digit year, two-digit month
        // and two-digit day joined by hyphens.
        String date = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new Date());

        presenter = new StudyMaterialsPresenter();
        presenter.loadMaterials(this, inst_id, date, userId);
    }

    public void onClickSubjects_2(View view) {
        finish();
    }

    @Override
    public void onMaterialsLoaded(StudyMaterialResponse response) {
        // A null materials list means nothing was found and leads to PageNotFound; the spinner is
        // hidden after either branch.
        if (response.getMaterials() != null) {
            materialsAdapter.materials = response.getMaterials();
            materialsAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(StudyMaterials.this, StudyMaterials.this, PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMaterialsError(String errorMsg) {
        // Every load failure leads to ConnectionFail, whatever errorMsg holds; the message is not
        // shown.
        CommonUtils.openActivity(StudyMaterials.this, StudyMaterials.this, ConnectionFail.class);
    }
}
