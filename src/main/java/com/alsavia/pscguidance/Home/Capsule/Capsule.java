/*
 * Shows the first level of the subject list for a given type in a vertical RecyclerView, fetched
 * for the institute id kept in shared preferences. onCreate binds an empty SubjectAdapter, shows
 * the progress spinner and starts the request. SubjectsRepository reports back through
 * onSubjectsLoaded or onError. A loaded list replaces the adapter's data. A null list opens
 * PageNotFound instead. The capsule button leads on to Capsule_2.
 */
package com.alsavia.pscguidance.Home.Capsule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.home.capsule.SubjectAdapter;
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

public class Capsule extends BaseActivity implements SubjectsRepository.SubjectsListener {

    /**
     * Created empty in onCreate and only read by the log line in onSubjectsLoaded, so that line
     * prints the name of a fresh SubjectsResult.
     */
    public SubjectsResult subject;
    public SubjectsRepository presenter;
    public SubjectAdapter subjectAdapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);

        // Defaults to 0 when the launching intent has no "type" extra; the same value goes to both
        // the adapter and the request.
        int type = getIntent().getIntExtra("type",0);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        subject = new SubjectsResult();
        // Starts with an empty list so the RecyclerView can be bound before the network result
        // arrives; onSubjectsLoaded swaps in the real list.
        subjectAdapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), this, type);
        presenter = new SubjectsRepository();


        RecyclerView recyclerView = findViewById(R.id.capsuleRV);

        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        // FLAG_SECURE is passed as both the flag value and its mask.
        CommonUtils.setAdapterAndWindowFlags(recyclerView, subjectAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get instituteId
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        // Falls back to 0 when no institute id has been stored.
        int instituteId = prefs.getInt("institute_id", 0);

        // Passes 0 in the position where Capsule_2 passes the chosen sub_id; results come back to
        // this activity as the SubjectsListener.
        presenter.fetchSubjects(this,0, type, 0, instituteId); //fetch subjects here

    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickCapsule_2(View view) {
        CommonUtils.openActivity(Capsule.this, Capsule_2.class);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse) {

        // Serialized only for the log line at the end of this method.
        String json = CommonUtils.toJson(subjectsResponse);

        // Only null counts as missing; an empty non-null list still replaces the data and just
        // shows no rows.
        if(subjects != null) {
            // Swaps the adapter's list reference rather than copying items, and the cast needs the
            // repository to deliver an ArrayList.
            subjectAdapter.subjectList = (ArrayList<SubjectsResult>) subjects;
            subjectAdapter.notifyDataSetChanged();
        }else{
            CommonUtils.openActivity(Capsule.this,this,PageNotFound.class);
        }

        // Runs on both branches, so the spinner is hidden whether data arrived or PageNotFound was
        // opened.
        progressBar.setVisibility(View.GONE);

        Log.e("TAG", "onCreate: sub: "+subject.getSub_name()+"   respo: "+json);

    }

    @Override
    public void onError(String error) {
        CommonUtils.openActivity(Capsule.this,this, ConnectionFail.class);
    }
}
