/*
 * Lists the districts that have previous question papers for one exam in one year. onCreate reads
 * the year and exam ids and names, plus the isPractice flag, from the intent and fills the header
 * with the two names. It then attaches an empty DistrictAdapter and asks DistrictLoader for the
 * districts with a null district filter. The loader reports back through onDistrictsLoaded, which
 * replaces the adapter's list or opens PageNotFound on a null list. Errors come through onError,
 * which opens ConnectionFail. onClickParent opens PreviousQuestions_5 for the chosen year without
 * a district.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class PreviousQuestions_4 extends BaseActivity implements DistrictLoader.DistrictListener {

    public TextView subParentText;
    public boolean isPractice;
    public DistrictAdapter districtAdapter;
    public DistrictLoader districtLoader;
    /**
     * districtName is not read from the intent. onClickParent sets it to null and then sends it as
     * the district id.
     */
    public String districtName, examId, examName, selectedDistrict, yearId, yearName;
    public CircularProgressBar progressBar;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickParent(View view){
        // With districtName null, PreviousQuestions_5 receives a null pqdist_id together with this
        // year and exam. Mode 0 makes it hide its grid.
        districtName = null;
        Intent intent = new Intent(this, PreviousQuestions_5.class);
        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqdist_id", districtName);
        intent.putExtra("mode", 0);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        yearId = getIntent().getStringExtra("pqyear_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearName = getIntent().getStringExtra("pqyear");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        subParentText = findViewById(R.id.subParent);
        selectedDistrict = null;

        // In the practice flow the parentLyt block is hidden from view.
        if(isPractice){
            RelativeLayout parentLyt = findViewById(R.id.parentLyt);
            parentLyt.setVisibility(View.GONE);
        }

        districtLoader = new DistrictLoader();
        // The adapter is given the year and exam ids and isPractice, but not the names.
        districtAdapter = new DistrictAdapter(new ArrayList<>(), this, yearId, examId, isPractice);

        // The header is exam name, then " in ", then year name. String concatenation turns a
        // missing name into the text null.
        subParentText.setText(examName + " in " + yearName);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, districtAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Loading starts only after the adapter is attached. selectedDistrict is still null here.
        districtLoader.loadDistricts(this, examId, yearId, selectedDistrict);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response body) {
        if(districts != null){
            // A successful load replaces the whole list and redraws every row.
            districtAdapter.items = (ArrayList<Pq_Districts_Result>) districts;
            districtAdapter.notifyDataSetChanged();
        }
        else
            CommonUtils.openActivity(this, this, PageNotFound.class);
        // The spinner is hidden on both branches, including after PageNotFound has been opened.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errMsg) {
        // The message is not used; any loader error leads to ConnectionFail.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
