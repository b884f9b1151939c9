/*
 * Shows a paged list of expired exams for the stored user and institute. loadExams requests the
 * current page from ExpiredExamPresenter, but only when both ids are non-zero. onExamListLoaded
 * replaces the items when page is 0 and appends them otherwise. A page of fewer than 20 results,
 * or a null result after items exist, sets endReached. The static helpers let other classes read
 * and set the loading flag, read endReached, advance page and trigger a fetch; the scroll listener
 * and the receiver are both built with this activity. onReload resets to page 0 and fetches again.
 * The ExpiredExamReceiver is registered for local "task" broadcasts.
 */
package com.alsavia.pscguidance.Home.SideMenu.ExpiredExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.features.main.home.sidemenu.expiredexam.ExpiredExamAdapter;
import app.features.main.home.sidemenu.expiredexam.ExpiredExamReceiver;
import app.features.main.home.sidemenu.expiredexam.ExpiredExamScrollListener;
import app.features.main.home.sidemenu.expiredexam.ExpiredExamPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.TExamListResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class ExpiredExamList extends BaseActivity implements
        ExpiredExamPresenter.ExpiredExamListener, ExpiredExamAdapter.ExpiredExamAdapterListener {

    public RecyclerView recyclerView;
    public ExpiredExamPresenter expiredExamPresenter;
    public ExpiredExamAdapter expiredExamAdapter;
    public CircularProgressBar progressBar;

    /**
     * Both ids are read from the "user_and_institute_id" preferences and default to 0. A 0 in
     * either one makes loadExams do nothing.
     */
    public int userId;
    public int instituteId;
    public LinearLayoutManager layoutManager;
    public int page = 0;
    public boolean loading = false;
    public boolean endReached = false;
    /**
     * One receiver instance is created with the activity. Registering and unregistering use this
     * same object, so the unregister call matches the earlier registration.
     */
    public BroadcastReceiver expiredExamReceiver = new ExpiredExamReceiver(ExpiredExamList.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expired_exam_list);

            progressBar = findViewById(R.id.circularProgressBar);

            SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
            userId = sp.getInt("user_id", 0);
            instituteId = sp.getInt("institute_id", 0);

            expiredExamPresenter = new ExpiredExamPresenter();

            // Setup adapter
            expiredExamAdapter = new ExpiredExamAdapter(new ArrayList<TExamListResult>(),
                    ExpiredExamList.this, this);

            // Setup Recycler view
            recyclerView = findViewById(R.id.todayitemsRV);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // FLAG_SECURE is passed as both value and mask, matching the setFlags(flags, mask)
            // calls on the other screens.
            CommonUtils.setAdapterAndWindowFlags(recyclerView, expiredExamAdapter, ExpiredExamList.this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            // Marked as loading before the first request. onExamListLoaded clears it.
            loading = true;
            // If either id is 0, no request is sent and loading stays true.
            loadExams();

            // Pagination
            recyclerView.addOnScrollListener(new ExpiredExamScrollListener(this));

    }

    public static boolean isLoading(ExpiredExamList list) {
        return list.loading;
    }

    public static boolean setLoading(ExpiredExamList list, boolean loading) {
        list.loading = loading;
        return loading;
    }

    public static boolean isEndReached(ExpiredExamList list) {
        return list.endReached;
    }

    // Returns the current page and advances to the next one
    public static int incrementPage(ExpiredExamList list) {
        // This is a post-increment: with page 2 the call returns 2 and leaves page at 3.
        return list.page++;
    }

    public static void fetchExams(ExpiredExamList list) {
        list.loadExams();
    }

    /**
     * It always sends the current value of page, so the result depends on any earlier
     * incrementPage call.
     */
    public final void loadExams() {
        if (userId != 0 && instituteId != 0)
            expiredExamPresenter.getExpiredExams(ExpiredExamList.this, userId, instituteId, page);
    }

    @Override
    public void registerTaskReceiver() {
        // Only local broadcasts with the action "task" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(expiredExamReceiver,
                new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(expiredExamReceiver);
    }

    @Override
    public void onExamListLoaded(List<TExamListResult> results) {

        if (results != null) {
            // A short page marks the end: for example, 12 results set endReached, while exactly 20
            // leave it false.
            if (results.size() < 20) {
                endReached = true;
            }

            // Page 0 covers both the first load and onReload, so the list is replaced. The adapter
            // then holds the presenter's list object itself, and later pages are added into it.
            if (page == 0) {
                expiredExamAdapter.items = results;
                expiredExamAdapter.notifyDataSetChanged();
            } else {
                expiredExamAdapter.items.addAll(results);
                expiredExamAdapter.notifyDataSetChanged();
            }
        } else {
            // A null result with an empty adapter opens PageNotFound. After earlier pages it only
            // stops paging.
            if (expiredExamAdapter.items.size() == 0) {
                CommonUtils.openActivity(this, ExpiredExamList.this, PageNotFound.class);
            } else {
                endReached = true;
            }


        }

        progressBar.setVisibility(View.GONE);
        // Clearing loading after both branches lets another page be requested.
        loading = false;

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionError(String errorString) {

        // loading and the progress bar are left as they are, because ConnectionFail is opened
        // instead.
        CommonUtils.openActivity(this, ExpiredExamList.this, ConnectionFail.class);

    }

    @Override
    public void onReload() {
        // Resetting page to 0 sends the next result down the replace branch of onExamListLoaded
        // instead of appending.
        page = 0;
        loading = true;
        // The progress bar is shown only here. onExamListLoaded hides it again.
        progressBar.setVisibility(View.VISIBLE);
        loadExams();
    }

    @Override
    public void onResume() {
        // BaseActivity registers the receiver here and unregisters it in onPause, so broadcasts
        // under "task" arrive only while the screen is resumed, once each.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Finishing the activity returns to the screen below it in the back stack.
     */
    public void onClickHome(View view) {

        finish();
    }

}
