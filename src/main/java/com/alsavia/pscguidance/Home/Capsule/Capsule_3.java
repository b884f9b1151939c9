/*
 * Shows a paged list of capsules for one subject, appending each page the server returns. onCreate
 * reads status and sub_id from the intent, and user and institute ids from preferences. It binds a
 * CapsuleAdapter keyed by the user id and attaches a CapsuleScrollListener built with this
 * activity. It then requests page 0. The loading and lastPage fields hold the paging state.
 * onCapsulesLoaded and onError clear loading, and onCapsulesLoaded also decides lastPage. The
 * static accessors let code holding a Capsule_3 reference read or set that state and reach the
 * layout manager.
 */
package com.alsavia.pscguidance.Home.Capsule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.core.ui.home.capsule.CapsuleAdapter;
import app.core.ui.home.capsule.CapsulePresenter;
import app.core.ui.home.capsule.CapsuleScrollListener;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.CapsuleResponse;
import com.alsavia.pscguidance.Model.CapsuleResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class Capsule_3 extends BaseActivity implements CapsulePresenter.CapsuleListener, BookmarkApi.BookmarkListener {

    public CapsulePresenter presenter;
    public CapsuleAdapter capsuleAdapter;
    public CapsuleResult capsule;
    public CircularProgressBar progressBar;
    public int subId;
    public int status;

    /**
     * Sent as 0 in the first request; nothing in this class changes it.
     */
    public int page = 0;
    /**
     * Cleared whenever a response or an error arrives; setLoading lets callers set it from
     * outside.
     */
    public boolean loading = false;
    /**
     * Becomes true when a page holds fewer than 20 items, or when a null page follows earlier
     * data.
     */
    public boolean lastPage = false;
    /**
     * Kept as a field so getLayoutManager can hand it out.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_3);

        status = getIntent().getIntExtra("status", 0);

         progressBar = findViewById(R.id.circularProgressBar);
         progressBar.setVisibility(View.VISIBLE);


        capsule = new CapsuleResult();

        //get userId and instituteId
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        int userId = prefs.getInt("user_id", 0);
        // The user id, which defaults to 0, is passed to the adapter for its rows.
        capsuleAdapter = new CapsuleAdapter(new ArrayList<CapsuleResult>(), this, userId);
        presenter = new CapsulePresenter();


        RecyclerView recyclerView = findViewById(R.id.capsule_3RV);

        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(capsuleAdapter);


        int instituteId = prefs.getInt("institute_id", 0);

        subId = getIntent().getIntExtra("sub_id", 0);

        Log.e("cap3 start", "onCreate: "+subId+"  status: "+status );
        // Here FLAG_SECURE is set directly on the window, as both value and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The listener is given this activity plus both ids; the static accessors below read and
        // set paging state from a Capsule_3 reference.
        recyclerView.addOnScrollListener(new CapsuleScrollListener(Capsule_3.this,
                instituteId, userId));

        presenter.fetchCapsules(this, subId, status, instituteId, page, userId);

    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCapsulesLoaded(List<CapsuleResult> capsuleList, CapsuleResponse capsuleResponse) {

        String json = CommonUtils.toJson(capsuleResponse);

        Log.e("in caps_3", "onCreate: sub: "+capsule.getSub_name()+"   respo: "+json);

        if(capsuleList != null){

            // Takes 20 as the page size. A page of 20 leaves lastPage false so more can load,
            // while a page of 7 marks the end.
            if(capsuleList.size() < 20)
                lastPage = true;

            // Appends, so earlier pages stay; the cast needs the presenter to deliver an
            // ArrayList.
            capsuleAdapter.capsuleList.addAll((ArrayList<CapsuleResult>) capsuleList);
            capsuleAdapter.notifyDataSetChanged();

        }else{
            // A null result with nothing shown yet opens PageNotFound; after some pages it only
            // stops further paging.
            if(capsuleAdapter.capsuleList.size() == 0)
                CommonUtils.openActivity(Capsule_3.this, this,PageNotFound.class);
            else
                lastPage = true;
        }

        progressBar.setVisibility(View.GONE);

        // Cleared after the list update so the next page request can start.
        loading = false;

    }

    @Override
    public void onError(String error) {
        loading = false;
        CommonUtils.openActivity(Capsule_3.this, this,ConnectionFail.class);
    }




    /**
     * Bookmark callbacks are required by BookmarkListener and leave state unchanged.
     */
    @Override
    public void onBookmarkStatus(int status) {

    }

    @Override
    public void onBookmarkError(String error) {

    }

    /**
     * Returns the same value it stores.
     */
    public static boolean setLoading(Capsule_3 capsule_3, boolean loading) {
        capsule_3.loading = loading;
        return loading;
    }

    public static boolean isLoading(Capsule_3 capsule_3) {
        return capsule_3.loading;
    }

    public static boolean isLastPage(Capsule_3 capsule_3) {
        return capsule_3.lastPage;
    }

    public static LinearLayoutManager getLayoutManager(Capsule_3 capsule_3) {
        return capsule_3.layoutManager;
    }
}
