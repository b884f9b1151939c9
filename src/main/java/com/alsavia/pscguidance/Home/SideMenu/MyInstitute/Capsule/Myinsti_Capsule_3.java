/*
 * Lists one subject's capsules in a vertical list. onCreate reads the subject id from the "sub_id"
 * extra, prepares an empty CapsuleAdapter and asks CapsuleLoader for that subject's capsules at
 * the stored institute. The CapsuleLoader.Listener callbacks finish the flow: onCapsulesLoaded
 * puts the returned list into the adapter and refreshes it, and onFailure toasts the message.
 */
package com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.home.sidemenu.institute.capsule.CapsuleAdapter;
import app.ui.main.home.sidemenu.institute.capsule.CapsuleLoader;

import com.google.gson.Gson;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.MyInstiCapsuleResponse;
import com.alsavia.pscguidance.Model.MyInsti_CapsuleResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Myinsti_Capsule_3 extends BaseActivity implements CapsuleLoader.Listener {

    public CapsuleLoader capsuleLoader;
    public CapsuleAdapter capsuleAdapter;
    public MyInsti_CapsuleResult capsuleResult;
    public int subjectId;

    @Override
    public void onCapsulesLoaded(List<MyInsti_CapsuleResult> results, MyInstiCapsuleResponse response) {

        String respo = new Gson().toJson(response);
        // The log runs before the null check, so it fires on both branches. It reads
        // capsuleResult, the instance created in onCreate, not an element of results.
        Log.e("in caps_3", "onCreate: sub: " + capsuleResult.getSub_name() + "   respo: " + respo);

        if (results != null){
            // The list is replaced by reference, and the cast needs the loader to return an
            // ArrayList.
            capsuleAdapter.capsules = (ArrayList<MyInsti_CapsuleResult>) results;
            capsuleAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void onClickMyinsti_Capsule_2(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_3);
        subjectId = getIntent().getIntExtra("sub_id", 0);

        // This has to be created before loadCapsules, because onCapsulesLoaded dereferences it in
        // its log line.
        capsuleResult = new MyInsti_CapsuleResult();
        capsuleAdapter = new CapsuleAdapter(this, new ArrayList<MyInsti_CapsuleResult>());
        capsuleLoader = new CapsuleLoader();


        RecyclerView capsuleView = findViewById(R.id.capsule_3RV);
        capsuleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        capsuleView.setAdapter(capsuleAdapter);


        subjectId = getIntent().getIntExtra("sub_id", 0);
        Log.e("cap3 start", "onCreate: " + subjectId);
        // Uses the same preference file and key as the subject screens, giving 0 when nothing was
        // stored.
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // The argument order here is listener, 1, institute id, subject id.
        // SubjectsRepository.loadSubjects instead takes the subject id second.
        capsuleLoader.loadCapsules(Myinsti_Capsule_3.this, 1, instituteId, subjectId);


    }
}
