/*
 * Shows answers related to one answer text. onCreate reads the text from the "answer" intent
 * extra, attaches an empty adapter to a vertical list, and asks RelatedAnswersPresenter to load,
 * passing itself as the view. The presenter reports back through onRelatedLoaded, which swaps the
 * results into the adapter or opens PageNotFound when they are null, or through onRelatedFailed,
 * which opens ConnectionFail.
 */
package com.alsavia.pscguidance.Home.RelatedAnswers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.modules.content.related.RelatedAnswersAdapter;
import app.home.modules.content.related.RelatedAnswersPresenter;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.Related_Response;
import com.alsavia.pscguidance.Model.Related_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class RelatedAnswers extends BaseActivity implements RelatedAnswersPresenter.RelatedAnswersView {

    public String answerText;

    public CircularProgressBar progressBar;

    public RecyclerView relatedRecycler;
    public RelatedAnswersAdapter adapter;
    public RelatedAnswersPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_answers);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(CircularProgressBar.VISIBLE);

        // This is null when the extra is absent, and it is passed on to the presenter unchanged.
        answerText = getIntent().getStringExtra("answer");

        Log.e("TAG", CommonUtils.newStringBuilder("onCreate: answer: ").append(answerText).toString());
        presenter = new RelatedAnswersPresenter();

        adapter = new RelatedAnswersAdapter(new ArrayList<>());

        relatedRecycler = findViewById(R.id.relatedRV);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        relatedRecycler.setAdapter(adapter);

        // Loading starts only after the adapter is attached and the progress bar is shown, since
        // the callback writes to both.
        presenter.loadRelated(this, answerText);
    }

    @Override
    public void onRelatedLoaded(List<Related_Result> results, Related_Response response) {
        Log.e("TAG", "onCreate: response: " + CommonUtils.toJson(response));
        if (results != null) {
            // This replaces the whole list rather than appending to it, and the cast requires the
            // presenter to hand over an ArrayList.
            adapter.items = (ArrayList<Related_Result>) results;
            adapter.notifyDataSetChanged();
        } else {
            CommonUtils.openActivity(this, this, PageNotFound.class);
        }
        // This runs on both branches, so the spinner is hidden whether or not results came back.
        progressBar.setVisibility(CircularProgressBar.GONE);
    }

    @Override
    public void onRelatedFailed(String message) {
        CommonUtils.openActivity(this, ConnectionFail.class);
    }

    public void onClickBack(View view) {
        finish();
    }
}
