/*
 * Shows a paged exam history for one exam type and the stored user. onCreate requests page 0, and
 * a later scroll listener asks for more. onExamHistoryLoaded appends each page to the adapter. A
 * page of fewer than 20 results, or a null result after items already exist, sets endReached.
 * Every load callback clears loading. The static accessors expose the loading flag, endReached,
 * the layout manager and the progress bar to other classes, such as the ExamHistoryScrollListener
 * built with this activity.
 */
package com.alsavia.pscguidance.Home.SideMenu.ExamHistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvador.ui.ExamHistoryAdapter;
import app.features.main.home.sidemenu.examhistory.ExamHistoryDetailsPresenter;
import app.features.main.home.sidemenu.examhistory.ExamHistoryScrollListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;
import com.alsavia.pscguidance.Model.ExamHistoryResponse;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamHistoryDetails extends BaseActivity implements ExamHistoryDetailsPresenter.ExamHistoryDetailsListener {

    public LinearLayoutManager layoutManager;
    /**
     * This is the page index sent with the first request. Nothing in this class changes it
     * afterwards.
     */
    public int page = 0;
    /**
     * Current loading state
     */
    public boolean loading = false;
    public ExamHistoryAdapter examHistoryAdapter;
    public ExamHistoryDetailsPresenter detailsPresenter;
    public CircularProgressBar progressBar;
    /**
     * Once set, it is never cleared in this class.
     */
    public boolean endReached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_history_details);

        // A missing extra gives 0, which is then sent to both the adapter and the presenter.
        int examType = getIntent().getIntExtra("exam_type",0);

        // The bar keeps whatever visibility the layout gives it until the first load callback
        // hides it.
        progressBar = findViewById(R.id.circularProgressBar);
        detailsPresenter = new ExamHistoryDetailsPresenter();

        examHistoryAdapter = new ExamHistoryAdapter(new ArrayList<ExamHistoryDetails_Model>(),
                ExamHistoryDetails.this,examType);

        // Setup Recycler view
        RecyclerView recyclerView = findViewById(R.id.examHistoryRV);

        layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(examHistoryAdapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id",Context.MODE_PRIVATE);
        int userId = sp.getInt("user_id",0);

        // The first request goes out before the scroll listener is attached, so page 0 never
        // depends on scrolling.
        detailsPresenter.getExamHistory(ExamHistoryDetails.this,userId,examType,page);

        // Secure screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Pagination
        recyclerView.addOnScrollListener(new ExamHistoryScrollListener(this,userId,examType));



    }

    public static boolean isLoading(ExamHistoryDetails details) {
        return details.loading;
    }

    /**
     * Returns the value it assigned, so a caller can set the flag and test it in one expression.
     */
    public static boolean setLoading(ExamHistoryDetails details, boolean loading) {
        details.loading = loading;
        return loading;
    }

    public static boolean isEndReached(ExamHistoryDetails details) {
        return details.endReached;
    }

    public static LinearLayoutManager getLayoutManager(ExamHistoryDetails details) {
        return details.layoutManager;
    }

    public static CircularProgressBar getProgressBar(ExamHistoryDetails details) {
        return details.progressBar;
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onExamHistoryLoaded(List<ExamHistoryDetails_Model> results, ExamHistoryResponse body) {

        if (results != null) {
            // 20 is treated as a full page. With 20 results endReached stays false, while 7
            // results set it. Either way the results are still appended.
            if (results.size() < 20) {
                endReached = true;
            }

            // Items are appended rather than replaced, so the pages build up. The first page is
            // added to the empty list.
            examHistoryAdapter.items.addAll(results);
            examHistoryAdapter.notifyDataSetChanged();
        } else {
            // A null result with no items shown means there is nothing to display, so PageNotFound
            // opens. After earlier pages, a null result only stops paging.
            if (examHistoryAdapter.items.size() == 0) {
                CommonUtils.openActivity(this, ExamHistoryDetails.this, PageNotFound.class);
            } else {
                endReached = true;
            }


        }

        // Both the results branch and the null branch reach this point, so loading is cleared and
        // another request can follow.
        progressBar.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public void onExamHistoryError(String errorString) {

        // Neither loading nor the progress bar is reset here, because the screen is left for
        // ConnectionFail.
        CommonUtils.openActivity(this,ExamHistoryDetails.this, ConnectionFail.class);

    }

}
