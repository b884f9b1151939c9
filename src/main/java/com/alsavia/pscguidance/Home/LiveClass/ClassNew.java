/*
 * Shows an institute's live classes in a vertical list. onCreate binds an empty LiveClassAdapter
 * and reads the institute id from the user_and_institute_id preferences. It then enqueues
 * fetchTodayLiveLink with a LiveClassCallback that wraps a new LiveClassPresenter and this
 * activity as listener. The answer comes back through onLiveClassesLoaded, which swaps the
 * adapter's items and opens PageNotFound on a null list, or through onLiveClassesError, which
 * opens ConnectionFail.
 */
package com.alsavia.pscguidance.Home.LiveClass;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.main.core.home.liveclass.LiveClassAdapter;
import app.main.core.home.liveclass.LiveClassCallback;
import app.main.core.home.liveclass.LiveClassPresenter;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.LiveClassResponse;
import com.alsavia.pscguidance.Model.LiveClassResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassNew  extends BaseActivity implements LiveClassPresenter.LiveClassListener {
    public RecyclerView videoClassList;
    public LiveClassAdapter adapter;
    @Override
    public void onLiveClassesLoaded(List<LiveClassResult> results, LiveClassResponse response) {
        if (results != null) {
            // The adapter's list reference is replaced, not copied into, and notifyDataSetChanged
            // is needed because no per-item change events are sent.
            adapter.items = results;
            adapter.notifyDataSetChanged();
        } else CommonUtils.openActivity(this, ClassNew.this, PageNotFound.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_new);
        videoClassList = findViewById(R.id.videoClassRV);

        // reverseLayout is true, so item 0 is laid out at the bottom and the last result is at the
        // top.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        videoClassList.setLayoutManager(llm);
        adapter = new LiveClassAdapter(this, new ArrayList<LiveClassResult>());
        videoClassList.setAdapter(adapter);

        // A missing preference gives institute id 0, which is sent to the server as it is.
        int instId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);

        // Request the institute's live classes; results come back through the callback
        LiveClassPresenter presenter = new LiveClassPresenter();
        PscGuidanceApi liveClassApi = ApiClient.getClient().create(PscGuidanceApi.class);
        // enqueue makes the call asynchronously, so the adapter must already be attached before
        // either listener method runs.
        liveClassApi.fetchTodayLiveLink(ApiClient.token, instId).enqueue(new LiveClassCallback(presenter, this));

    }

    @Override
    public void onLiveClassesError(String errorMessage) {
        CommonUtils.openActivity(this, ClassNew.this, ConnectionFail.class);
    }

    public void onClickBack(View view) {
        finish();
    }
}
