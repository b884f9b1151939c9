/*
 * Lists today's exams for the stored user and institute. onCreate reads both ids from the
 * "user_and_institute_id" preferences, attaches an empty adapter to the RecyclerView, and calls
 * loadExams. loadExams asks ExamListApi for the list only when both ids are non-zero, and the
 * reply comes back through onExamListLoaded or onError. Choosing an item opens a full-screen popup
 * whose start button is bound to that exam. A local receiver for the "task" action is registered
 * only while the activity is resumed.
 */
package com.alsavia.pscguidance.Home.TodayExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.quiz.ExamListApi;
import app.exam.quiz.TodayExamAdapter;
import app.exam.quiz.TodayExamPopupCloseListener;
import app.exam.quiz.TodayExamReceiver;
import app.exam.quiz.TodayExamStartListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class TodayExamList extends BaseActivity implements ExamListApi.ExamListListener, TodayExamAdapter.ExamItemListener {

    public TodayExamAdapter adapter;
    public ExamListApi presenter;
    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;
    public LinearLayout popupExamLayout;
    public ImageButton popupCloseButton;
    /**
     * Set on each selection. onStop reads it to decide whether a popup needs closing.
     */
    public LinearLayout popupExamContainer = null;

    /**
     * Built with this activity. It is registered in onResume and removed in onPause.
     */
    public BroadcastReceiver taskReceiver = new TodayExamReceiver(this);

    public int userId;
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public int instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences =
                getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        rootLayout = findViewById(R.id.linearlayout1);
        presenter = new ExamListApi();
        // Starts empty and is filled when the API replies. This activity is passed both as context
        // and as item listener.
        adapter = new TodayExamAdapter(new ArrayList<com.alsavia.pscguidance.Model.TodayExamList>(), this,this);
        recyclerView = findViewById(R.id.todayitemsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        loadExams();

    }

    /**
     * Static entry point so that helper classes holding this activity can reload the list.
     */
    public static void triggerLoad(TodayExamList list) {
        list.loadExams();
    }

    public final void loadExams() {
        // When either id is missing (0), no request is made and no result callback follows, so the
        // spinner shown in onCreate stays visible.
        if (userId == 0 || instituteId == 0) {
            return;
        }
        presenter.loadExamList(this, userId, instituteId);
    }

    @Override
    public void onExamListLoaded(List<com.alsavia.pscguidance.Model.TodayExamList> exams) {
        progressBar.setVisibility(View.GONE);
        // A null list is treated as a failure and opens PageNotFound. An empty list just shows no
        // rows.
        if (exams != null) {
            // The list is replaced as a whole, so the full notifyDataSetChanged is what redraws
            // the rows.
            adapter.exams = exams;
            adapter.notifyDataSetChanged();
        } else {
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    @Override
    public void onExamSelected(com.alsavia.pscguidance.Model.TodayExamList exam) {

        LayoutInflater inflater = (LayoutInflater) getSystemService
                (LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the PopupWindow hosts the view.
        View popupView = inflater.inflate(R.layout.pop_up_exam, null);
        popupCloseButton = popupView.findViewById(R.id.popup_close);
        popupExamLayout = popupView.findViewById(R.id.layoutPopUpExam);
        popupExamLayout.setVisibility(View.VISIBLE);
        final LinearLayout startExamButton = popupView.findViewById(R.id.popup_start);
        // Refers to the same view as popupExamLayout. It is kept in this second field, which
        // onStop reads.
        popupExamContainer = popupView.findViewById(R.id.layoutPopUpExam);

        popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT on both axes makes the popup cover the whole screen, anchored to
        // rootLayout's window.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);


        popupCloseButton.setOnClickListener(new TodayExamPopupCloseListener(this));


        // The listener is given the selected exam so that starting knows which exam to open.
        startExamButton.setOnClickListener(new TodayExamStartListener(this, exam));




    }

    @Override
    public void onListRefresh() {
        // The spinner is shown again before reloading. The same id guard in loadExams applies.
        progressBar.setVisibility(View.VISIBLE);
        loadExams();
    }

    @Override
    public void onError(String msg) {
        // Any API error opens the ConnectionFail screen. The message itself is not shown.
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTaskReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterTaskReceiver();

    }

    @Override
    public void registerTaskReceiver() {
        // LocalBroadcastManager delivers only intents sent inside this process, here those with
        // the "task" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(taskReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(taskReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the popup content and closes the PopupWindow itself.
        if (popupExamContainer != null && popupExamContainer.getVisibility() == View.VISIBLE) {
            popupExamContainer.setVisibility(View.GONE);
            // popupWindow is non-null here, because onExamSelected sets it in the same call that
            // sets popupExamContainer.
            popupWindow.dismiss();
        }
    }

}
