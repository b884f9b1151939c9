/*
 * Shows previous-exam questions for an exam, narrowed by whatever year and district ids arrive,
 * and loads them in pages. onCreate reads mode and the three ids from the intent, attaches an
 * empty QuestionsAdapter, requests page 0 from PqQuestionsRepository, and gives a ScrollListener
 * to the NestedScrollView. isLoading, reachedEnd and page form the shared paging state. The static
 * accessors give the scroll listener reads of isLoading and reachedEnd and a setter for isLoading,
 * while onQuestionsLoaded and onError clear isLoading. Results are appended, so the list grows
 * page by page. onPracticeClick opens Practice_2 with the current ids.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.home.BookmarkApi;
import app.guidance.ui.home.previousquestions.LearningClickListener;
import app.guidance.ui.home.previousquestions.PracticeClickListener;
import app.guidance.ui.home.previousquestions.QuestionsAdapter;
import app.learningmode.PqQuestionsRepository;
import app.guidance.ui.home.previousquestions.ScrollListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.Practice.Practice;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_5 extends BaseActivity implements PqQuestionsRepository.PqQuestionsListener, BookmarkApi.BookmarkListener {

    /**
     * Every response callback clears isLoading. reachedEnd becomes true after a page of fewer than
     * 20 items, or after a null page that follows earlier items.
     */
    public boolean isLoading = false, reachedEnd = false;
    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    /**
     * mode 0 is the default when the extra is missing, and it hides the grid. page starts at 0 for
     * the first request.
     */
    public int mode, page = 0;
    public QuestionsAdapter questionAdapter;
    public PqQuestionsRepository questionLoader;
    public RelativeLayout gridLayout;
    /**
     * deletedCount and totalMark hold the values of the last loaded response, as strings.
     */
    public String deletedCount, districtId, examId, totalMark, yearId;
    public TextView deletedQstnText, maxMarkText, totalTimeText;

    public void onClickBack(View view) { finish(); }

    public void onClickPractice(View view) { CommonUtils.openActivity(this, Practice.class); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        gridLayout = findViewById(R.id.grid);

        mode = getIntent().getIntExtra("mode", 0);
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");

        // PreviousQuestions_3 and PreviousQuestions_4 both send mode 0, so the grid is hidden when
        // the user arrives from either of them.
        if(mode == 0)
            gridLayout.setVisibility(View.GONE);
        else gridLayout.setVisibility(View.VISIBLE);
        questionLoader = new PqQuestionsRepository();

        deletedQstnText = findViewById(R.id.deletedQstn);
        maxMarkText = findViewById(R.id.maxMark);
        totalTimeText = findViewById(R.id.totalTime);

        // user_id defaults to 0 when it has not been stored. The same id goes to the adapter, the
        // first request and the scroll listener.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        questionAdapter = new QuestionsAdapter(new ArrayList<>(), this, userId);

        RecyclerView resultRV = findViewById(R.id.pq_ResultQstn);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultRV.setLayoutManager(layoutManager);

        CommonUtils.setAdapterAndWindowFlags(resultRV, questionAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Only the first page, page 0, is requested in this method.
        questionLoader.loadPqByStrings(this, examId, yearId, districtId, page, userId);

        NestedScrollView scrollView = findViewById(R.id.nestedScroll);
        scrollView.setOnScrollChangeListener(new ScrollListener(this, userId));

        TextView learning = findViewById(R.id.learning);
        learning.setOnClickListener(new LearningClickListener(this));

        TextView practice = findViewById(R.id.practice);
        practice.setOnClickListener(new PracticeClickListener(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response body) {
        // A null list on an empty screen opens PageNotFound. A null list after earlier pages only
        // marks the end.
        if(questions != null){
            // The page size is taken as 20. A page of 20 leaves reachedEnd false, while a page of
            // 13 marks the end.
            if(questions.size() < 20)
                reachedEnd = true;
            // Items are appended, not replaced, so each page adds to the rows already shown.
            questionAdapter.items.addAll(questions);
            questionAdapter.notifyDataSetChanged();

            // The summary values are rewritten on every page, so the texts show the latest
            // response's counts.
            deletedCount = String.valueOf(body.getDeleted_questions());
            totalMark = String.valueOf(body.getTotal_mark());
            deletedQstnText.setText(String.valueOf(deletedCount));
            maxMarkText.setText(String.valueOf(totalMark));
            totalTimeText.setText("75 M");
        }
        else if(questionAdapter.items.size() == 0)
            CommonUtils.openActivity(this, this, PageNotFound.class);
        else reachedEnd = true;
        progressBar.setVisibility(View.GONE);
        // isLoading is cleared after both successful and null responses.
        isLoading = false;
    }

    public void onPracticeClick(View view) {
        // The year, exam and district ids are copied as they are, null included, and is_pq is set
        // to true.
        Intent intent = new Intent(getApplicationContext(), Practice_2.class)
                .putExtra("is_pq", true)
                .putExtra("year", yearId)
                .putExtra("exam", examId)
                .putExtra("district", districtId);
        startActivity(intent);
    }

    // Paging state accessors used by the scroll listener.
    public static boolean isLoading(PreviousQuestions_5 context) {
        return context.isLoading;
    }

    public static boolean setLoading(PreviousQuestions_5 context, boolean isLoading) {
        context.isLoading = isLoading;
        // Returns the value just stored, so a caller can set and test it in one expression.
        return isLoading;
    }

    public static boolean reachedEnd(PreviousQuestions_5 context) {
        return context.reachedEnd;
    }

    @Override
    public void onBookmarkStatus(int status) {
        // status is not inspected; every reported status shows the same toast.
        Toast.makeText(PreviousQuestions_5.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errMsg) {
        // A bookmark failure also leads to ConnectionFail.
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }

    @Override
    public void onError(String errMsg) {
        // Cleared so that paging is not left locked after a failed request; the page the scroll
        // listener raised is stepped back, so the retry asks for it again.
        isLoading = false;
        if (page > 0) page--;
        CommonUtils.openActivity(this, this, ConnectionFail.class);
    }
}
