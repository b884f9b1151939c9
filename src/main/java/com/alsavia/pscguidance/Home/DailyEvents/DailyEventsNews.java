/*
 * Shows one daily news item from the launching Intent's extras (id, time and image name), with a
 * vertical list of related questions below it. onCreate reads the extras and attaches an empty
 * CurrentQnaAdapter. When the id is non-zero, it asks QuestionRepository for the questions, with
 * this activity as the listener. onQuestionsLoaded puts the list into the adapter, or leads to
 * PageNotFound when the list is null, and showError leads to ConnectionFail. A NewsReceiver kept
 * in a field can be registered with LocalBroadcastManager for the "task" action, and fetchNews
 * repeats the same guarded request so the list can be reloaded.
 */
package com.alsavia.pscguidance.Home.DailyEvents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.events.CurrentQnaAdapter;
import app.home.events.NewsReceiver;
import app.home.events.QuestionRepository;
import com.squareup.picasso.Picasso;

import app.util.CommonUtils;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.CA_Quest_Response;
import com.alsavia.pscguidance.Model.CA_Quest_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class DailyEventsNews extends BaseActivity implements QuestionRepository.QuestionListener {

    public CurrentQnaAdapter newsAdapter;
    public QuestionRepository newsFetcher;
    public int newsId;
    public RecyclerView newsRecycler;
    public TextView timeText;
    /**
     * The receiver is created once with this activity and kept in a field, because
     * unregisterReceiver must get the same instance that was registered.
     */
    public BroadcastReceiver refreshReceiver = new NewsReceiver(this);

    // Reloads the questions when a news id is set.
    public static void fetchNews(DailyEventsNews dailyEventsNews) {
        if (dailyEventsNews.newsId != 0) {
            dailyEventsNews.newsFetcher.fetchQuestions(dailyEventsNews, dailyEventsNews.newsId);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_events_news);
        // getIntExtra returns 0 when the extra is absent, and both the request below and the one
        // in fetchNews are skipped for 0.
        newsId = getIntent().getIntExtra("id", 0);
        newsFetcher = new QuestionRepository();
        String heading = getIntent().getStringExtra("heading");
        String description = getIntent().getStringExtra("description");
        String imageUrl = getIntent().getStringExtra("image");
        newsAdapter = new CurrentQnaAdapter(new ArrayList<CA_Quest_Result>());
        newsRecycler = findViewById(R.id.ca_qnaRV);
        timeText = findViewById(R.id.time);
        timeText.setText(getIntent().getStringExtra("time"));
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, newsRecycler);
        newsRecycler.setAdapter(newsAdapter);
        getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        if (newsId != 0) {
            newsFetcher.fetchQuestions(this, newsId);
        }
        ImageView newsImageView = findViewById(R.id.imageNews);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The image extra is used as a file name appended to a fixed upload path. Picasso loads it
        // asynchronously into the view, with no callback.
        Picasso.get().load("https://media.example/my/uploads/current_affair/" + imageUrl).into(newsImageView, null);
    }

    @Override
    public void showError(String message) {
        CommonUtils.openActivity(this, DailyEventsNews.this, ConnectionFail.class);
    }

    @Override
    public void onQuestionsLoaded(List<CA_Quest_Result> results, CA_Quest_Response response) {

        if (results != null) {
            // The adapter's list is replaced by the received one, so the cast needs the repository
            // to pass an ArrayList.
            newsAdapter.questions = (ArrayList<CA_Quest_Result>) results;
            newsAdapter.notifyDataSetChanged();
        } else
            CommonUtils.openActivity(this, DailyEventsNews.this, PageNotFound.class);
    }

    @Override
    public void registerTaskReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }
}
