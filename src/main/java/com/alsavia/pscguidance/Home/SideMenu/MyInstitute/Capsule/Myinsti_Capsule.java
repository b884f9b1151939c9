/*
 * Shows a two-column grid of subjects for the user's institute. onCreate builds an empty
 * SubjectAdapter and a SubjectsRepository, reads the institute id from shared preferences and asks
 * the repository to load subjects, with this activity as listener. The repository answers through
 * onSubjectsLoaded, which swaps the adapter's list and redraws the grid, or through showError,
 * which toasts the message. The adapter must exist before loadSubjects is called, because the
 * callback writes into it.
 */
package com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class Myinsti_Capsule extends BaseActivity implements SubjectsRepository.SubjectsListener {

    public SubjectsRepository capsuleLoader;
    public SubjectsResult subject;
    public SubjectAdapter subjectAdapter;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse response) {

        /*onSuccess Response */
         String respo = new Gson().toJson(response);
        // A null list is treated as no server reply, so only a toast appears and the adapter keeps
        // its previous list, which starts empty.
        if (results != null ){
            // The adapter's list is replaced by reference, not copied, and the cast needs the
            // repository to hand over an ArrayList.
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

    public void onClickMyinsti_Capsule_2(View view) {
        startActivity(new Intent(this, Myinsti_Capsule_2.class));
    }

    /**
     * Finishing returns to whichever screen started this one.
     */
    public void onClickMyinstitute(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule);

        subject = new SubjectsResult();
        subjectAdapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), this, 1);
        capsuleLoader = new SubjectsRepository();

        RecyclerView subjectView = findViewById(R.id.capsuleRV);
        subjectView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        subjectView.setAdapter(subjectAdapter);

        // If the key was never stored, the institute id falls back to 0, and that 0 goes to the
        // loader unchanged.
        SharedPreferences userInstiId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = userInstiId.getInt("institute_id", 0);

        // The numeric arguments go to the repository as they stand, and the reply comes back
        // through onSubjectsLoaded or showError.
        capsuleLoader.loadSubjects(this, 0, 3, 0, instituteId);

    }
}
