/*
 * Lists past app updates. onCreate secures the window, shows a spinner, installs an empty
 * UpdatesAdapter and asks UpdatesPresenter for page 0, passing this activity as the listener. The
 * presenter answers through onUpdatesLoaded, which swaps the adapter's list and refreshes it, or
 * through onUpdatesError. Both callbacks hide the spinner; a null response or null list opens
 * PageNotFound, and an error replaces this screen with ConnectionFail.
 */
package com.alsavia.pscguidance.Home.SideMenu.UpdateHistory;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guidance.core.features.sidemenu.updates.UpdatesAdapter;
import app.guidance.core.features.sidemenu.updates.UpdatesPresenter;
import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.UpdateHistoryResponse;
import com.alsavia.pscguidance.Model.WhatsNewModel;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class UpdateHistory extends BaseActivity implements UpdatesPresenter.UpdatesListener {

    public UpdatesPresenter presenter;
    public CircularProgressBar progressBar;
    public UpdatesAdapter updatesAdapter;
    /**
     * Page index sent to the presenter; nothing here changes it, so only page 0 is requested.
     */
    public int page=0;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history);

        Window window = UpdateHistory.this.getWindow();
        // FLAG_SECURE is passed as both flag and mask, so only that bit changes; it blocks
        // screenshots and hides the content from non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView recyclerView = findViewById(R.id.updatesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // onUpdatesLoaded replaces the list later.
        updatesAdapter = new UpdatesAdapter(this, new ArrayList<WhatsNewModel>());
        recyclerView.setAdapter(updatesAdapter);

        presenter = new UpdatesPresenter();
        // Shown before the request so it covers the wait.
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadUpdates(this, page);
    }

    public void onClickHome(android.view.View v) {
        finish();
    }

    @Override
    public void onUpdatesLoaded(UpdateHistoryResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null response and a response with a null updates list are both treated as nothing to
        // show, not as an error.
        if (response != null && response.getUpdates() != null) {
            updatesAdapter.updates = response.getUpdates();
            updatesAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(UpdateHistory.this, UpdateHistory.this, PageNotFound.class);
        }
    }

    @Override
    public void onUpdatesError(String errorMsg) {
        progressBar.setVisibility(View.GONE);
        // finish() runs before ConnectionFail starts, so pressing back from there skips this
        // screen.
        finish();
        Intent intent = new Intent(UpdateHistory.this, ConnectionFail.class);
        startActivity(intent);
    }
}
