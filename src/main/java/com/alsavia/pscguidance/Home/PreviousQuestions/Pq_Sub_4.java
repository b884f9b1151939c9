/*
 * Lists the districts for a chosen exam and year within a subject, under a header reading "<exam>
 * in <year>", and also opens all questions for that exam and year. Ids and names arrive as intent
 * extras: the ids go to both DistrictAdapter and DistrictLoader, and the names only to the header.
 * DistrictLoader reports back through onDistrictsLoaded with the list or through onError.
 * onClickParent opens Pq_Sub_5 with year, exam and subject set and the district null.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.guidance.ui.home.previousquestions.DistrictAdapter;
import app.guidance.ui.home.previousquestions.DistrictLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Pq_Districts_Response;
import com.alsavia.pscguidance.Model.Pq_Districts_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_4 extends BaseActivity implements DistrictLoader.DistrictListener {

    public DistrictLoader loader;
    public DistrictAdapter adapter;
    public String yearId, examId;
    public TextView parentLabel;
    public String subId, examName, yearName, distId;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq__sub_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Ids and display names travel as separate extras; the names are never sent to the loader.
        yearId = getIntent().getStringExtra("pqyear_id");
        examId = getIntent().getStringExtra("pqexam_id");

        yearName = getIntent().getStringExtra("pqyear");
        examName = getIntent().getStringExtra("pqexam");

        parentLabel = findViewById(R.id.subParent);

        subId = getIntent().getStringExtra("sub_id");

        loader = new DistrictLoader();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        adapter = new DistrictAdapter(new ArrayList<Pq_Districts_Result>(),
                Pq_Sub_4.this, yearId, examId, subId);

        // Java concatenation turns a missing name into the text "null", e.g. exam "X" with no
        // "pqyear" extra shows "X in null".
        parentLabel.setText(examName+" in "+yearName);

        RecyclerView districtsList = findViewById(R.id.recyclerView);

        // The layout manager is set before the adapter so rows can be laid out.
        CommonUtils.setLinearLayoutManager(Pq_Sub_4.this, RecyclerView.VERTICAL, false, districtsList);

        districtsList.setAdapter(adapter);

        // Requested last, once the adapter is attached and the header set.
        loader.loadDistricts(Pq_Sub_4.this, examId, yearId, subId);
    }

    public void onClickBack(View view) {

        finish();
    }

    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> loadedList, Pq_Districts_Response response) {

        if (loadedList != null) {
            // Replaces the list; the cast requires the loader to return an ArrayList.
            adapter.items = (ArrayList<Pq_Districts_Result>) loadedList;
            adapter.notifyDataSetChanged();
        } else {
            // A null list, as opposed to an empty one, opens the not-found screen.
            CommonUtils.openActivity(Pq_Sub_4.this, this, PageNotFound.class);
        }

        // Runs in both branches; the error path leaves the bar showing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {

        // Any error message leads to the same connection-failure screen.
        CommonUtils.openActivity(Pq_Sub_4.this, this, ConnectionFail.class);
    }

    public void onClickParent(View view) {

        Intent intent = new Intent(Pq_Sub_4.this, Pq_Sub_5.class);

        // Reset on each tap, so Pq_Sub_5 always receives null for pqdist_id from here.
        distId = null;

        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqdist_id", distId);
        intent.putExtra("sub_id", subId);
        intent.putExtra("mode", 0);
        // Logs the ids being sent, at error level.
        Log.e("TAG", "onClickParent: "+"year: "+yearId+"  exam: "+examId+"   dist: "+distId+"   sub_id: "+subId);

        startActivity(intent);
    }
}
