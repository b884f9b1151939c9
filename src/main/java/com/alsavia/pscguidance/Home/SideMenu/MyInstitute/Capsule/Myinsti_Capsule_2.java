/*
 * Second capsule level: reads a subject id and name from the starting Intent, loads that subject's
 * items into a two-column grid and labels the screen "All in" plus the name. Loading runs through
 * SubjectsRepository with this activity as listener, and onSubjectsLoaded replaces the adapter's
 * list. onClickParent passes the same subject id on to Myinsti_Capsule_3. The id read in onCreate
 * is therefore state that the click depends on.
 */
package com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.home.sidemenu.institute.capsule.SubjectAdapter;
import app.home.videos.SubjectsRepository;

import com.google.gson.Gson;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Myinsti_Capsule_2 extends BaseActivity implements SubjectsRepository.SubjectsListener {

    public SubjectsRepository capsuleLoader;
    public SubjectsResult subject;
    public SubjectAdapter subjectAdapter;
    public String subjectName;
    public TextView parentText;
    /**
     * Set once in onCreate from the "sub_id" extra, 0 when the extra is absent, and read again by
     * onClickParent.
     */
    public int subjectId;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse response) {

        /*onSuccess Response */
        String respo = new Gson().toJson(response);
        // On a null list only the toast is shown, so the grid keeps whatever it last displayed.
        if (results != null ){
            subjectAdapter.subjects = (ArrayList<SubjectsResult>) results;
            subjectAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }

        Log.e("TAG", "onCreate: sub: " + subject.getSub_name() + "   respo: " + respo);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();

    }

    public void onClickMyinsti_Capsule(View view) {
        finish();
    }

    public void onClickParent(View view) {
        Log.e("TAG", "onClickParent: " + subjectId);
        Intent i = new Intent(Myinsti_Capsule_2.this, Myinsti_Capsule_3.class);
        // The third screen reads this under the same "sub_id" key, so renaming either side makes
        // it fall back to 0.
        i.putExtra("sub_id", subjectId);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_2);

        // A missing extra gives 0, which then reaches both loadSubjects and onClickParent
        // unchanged.
        subjectId = getIntent().getIntExtra("sub_id", 0);
        // getStringExtra returns null when the extra is absent, so the header would then read "All
        // in null".
        subjectName = getIntent().getStringExtra("sub_name");
        Log.e("caps_2", "onCreate: type: " );

        /* Intializing views */
        subject = new SubjectsResult();
        subjectAdapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), this, 1);
        capsuleLoader = new SubjectsRepository();
        parentText = findViewById(R.id.subParent);

        RecyclerView subjectView = findViewById(R.id.capsule_2RV);
        subjectView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        subjectView.setAdapter(subjectAdapter);

        /* Getting Current Institute Id */
        SharedPreferences userInstiId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = userInstiId.getInt("institute_id", 0);

        // Unlike the first screen, which passes 0 and 3, this call passes subjectId and 1. The
        // institute id comes from the same preference file and key.
        capsuleLoader.loadSubjects(this, subjectId, 1, 0, instituteId);

        // The header is set straight from the Intent, not from the reply, so it shows even when
        // loading fails.
        parentText.setText("All in " + subjectName);
    }
}
