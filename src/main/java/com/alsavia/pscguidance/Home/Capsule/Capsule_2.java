/*
 * Shows the children of one chosen subject, using type, sub_id, sub_name and icon taken from the
 * launching intent. onCreate loads the subject's icon with Picasso, binds an empty
 * CapsuleSubjectAdapter, requests subjects for subId and sets the "All in" title. When
 * SubjectsRepository returns, onSubjectsLoaded fills the adapter. If the list is null, it opens
 * PageNotFound and hides the parent row. Tapping the parent row opens Capsule_3 for the same subId
 * with status 1.
 */
package com.alsavia.pscguidance.Home.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.home.capsule.CapsuleSubjectAdapter;
import app.study.ui.SubjectsRepository;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.SubjectsResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Capsule_2 extends BaseActivity implements SubjectsRepository.SubjectsListener {

    public SubjectsResult subject;
    public SubjectsRepository presenter;
    public CapsuleSubjectAdapter capsuleAdapter;
    public CircularProgressBar progressBar;

    public ImageView allInIcon;
    public TextView titleText;

    /**
     * Image file name from the intent, appended to a fixed upload path when the icon is loaded.
     */
    public String icon;
    public RelativeLayout parentLayout;
    /**
     * Read once from the intent, defaulting to 0, and reused both for the fetch and by
     * onClickParent.
     */
    public int subId;
    public String subName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_2);

         progressBar = findViewById(R.id.circularProgressBar);
         progressBar.setVisibility(View.VISIBLE);

        int type = getIntent().getIntExtra("type", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        // May be null when the extra is absent, in which case string concatenation makes the title
        // read "All in null".
        subName = getIntent().getStringExtra("sub_name");
        icon = getIntent().getStringExtra("icon");

        subject = new SubjectsResult();
        capsuleAdapter = new CapsuleSubjectAdapter(new ArrayList<SubjectsResult>(), this, type);
        presenter = new SubjectsRepository();

        titleText = findViewById(R.id.subParent);
        parentLayout = findViewById(R.id.parent);
        allInIcon=findViewById(R.id.allin_icon);
        // Picasso loads asynchronously into the ImageView, and the null callback means no success
        // or error notice comes back here.
        Picasso.get().load("https://content.example/my/uploads/subject/crop/" + icon).into(allInIcon, null);

        RecyclerView recyclerView = findViewById(R.id.capsule_2RV);

        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, recyclerView);
        CommonUtils.setAdapterAndWindowFlags(recyclerView, capsuleAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get instituteId
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        int instituteId = prefs.getInt("institute_id", 0);

        // Unlike Capsule, the second argument is the chosen subId, so the list holds entries under
        // that subject.
        presenter.fetchSubjects(this, subId, type, 0, instituteId); //fetch subjects here
        // The title is set right after the request starts and does not wait for the response.
        titleText.setText("All in "+subName);

    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse) {

        String json = CommonUtils.toJson(subjectsResponse);

        if(subjects != null){
            capsuleAdapter.subjectList = (ArrayList<SubjectsResult>) subjects;
            capsuleAdapter.notifyDataSetChanged();
        }else{
            CommonUtils.openActivity(Capsule_2.this,this, PageNotFound.class);
        }

        // When the list is null, the parent row is hidden as well as PageNotFound being opened.
        if(subjects == null)
            parentLayout.setVisibility(View.GONE);

        Log.e("TAG", "onCreate: sub: "+subject.getSub_name()+"   respo: "+json);
        // The spinner is hidden on both the loaded and the null path.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        CommonUtils.openActivity(Capsule_2.this, this,ConnectionFail.class);
    }

    //the parent subject layout click is handled here
    public void onClickParent(View view) {
        Log.e("TAG", "onClickParent: "+subId);
        Intent intent = new Intent(Capsule_2.this,Capsule_3.class);
        intent.putExtra("sub_id",subId);
        // Capsule_3 forwards this status to its fetch; without the extra it would use 0.
        intent.putExtra("status",1);
        startActivity(intent);
    }

}
