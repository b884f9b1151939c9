/*
 * Runs a timed exam screen. onCreate reads the exam settings from the launching intent and asks
 * ExamQuestionLoader for questions, using either the PSC or the regular request. onQuestionsLoaded
 * fills the QuestionAdapter with one result row per question, then starts TimerService for the
 * exam duration. While the activity is resumed, countdown broadcasts reach updateCountdown through
 * MelvaDorReceiver. submitExam ends the exam: when online it opens PracticeSummary with counts
 * taken from the adapter, and when offline it hands a JSON-backed Exam record to
 * ScheduleExamRunnable. Dialogs and the filter menu pass their actions to listener classes, which
 * call back into this activity through its static accessors.
 */
package com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.NetworkUtils;
import app.melvador.ui.ConfirmExitListener;
import app.melvador.ui.ConfirmRetryListener;
import app.melvador.ui.ConfirmSubmitListener;
import app.melvador.ui.DismissDialogListener;
import com.app.core.home.menu.oldexam.ExamQuestionLoader;
import app.melvador.ui.MelvaDorMenuListener;
import app.melvador.ui.MelvaDorReceiver;
import app.melvador.ui.QuestionAdapter;
import app.melvador.ui.ScheduleExamRunnable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResponse;
import com.alsavia.pscguidance.Model.TExamQuestResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the loader callbacks (onQuestionsLoaded, onError) and the adapter's answer callback
 * (onAnswered).
 */
public class MelvaDor extends BaseActivity implements ExamQuestionLoader.ExamQuestListener, QuestionAdapter.OnAnswerListener {

    public TextView totalQuesText,totalMarkText,timerText,countText;
    public ImageButton filterButton;

    public CircularProgressBar progressBar;

    public ExamQuestionLoader examLoader;

    public JobScheduler jobScheduler;

    public RecyclerView practiceList;

    public QuestionAdapter practiceAdapter;

    public String examId;
    /**
     * Set from the loader response in onQuestionsLoaded, so it stays null if the exam is submitted
     * before questions arrive.
     */
    public String examNewId;

    public int pscExamId;
    public int examType;
    public int durationMinutes;
    /**
     * Counts countdown broadcasts, not measured wall time, and is sent to the summary or the
     * stored Exam as "seconds".
     */
    public int elapsedSeconds = 0;
    public int totalQuestions;
    public int totalMarks;
    public int missedCount;
    public int wrongCount;
    public int userId;

    public boolean isPsc;

    /**
     * Holds the last countdown value received; it is 0 until the first broadcast.
     */
    public long remainingMillis;

    /**
     * timedOut stops updateCountdown from handling further broadcasts; submitted keeps the online
     * branch of submitExam from opening a second summary.
     */
    public boolean timedOut = false;
    public boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);

        // Flags are reset and TodayExamPage.examActive is cleared, so onResume does not submit
        // immediately on the first resume.
        timedOut=false;
        submitted=false;
        TodayExamPage.examActive=false;

        filterButton=findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent=getIntent();
        examId = intent.getStringExtra("exam_id");
        // Missing extras fall back to 0 or false; isPsc chooses both the load request and the id
        // sent as today_exam_id.
        pscExamId = intent.getIntExtra("psc_exam_id", 0);
        totalQuestions=intent.getIntExtra("total_ques",0);
        totalMarks=intent.getIntExtra("total_mark",0);
        examType=intent.getIntExtra("exam_type",0);
        durationMinutes=intent.getIntExtra("duration",0);
        isPsc = intent.getBooleanExtra("isPsc", false);

        totalQuesText=findViewById(R.id.total_ques);
        totalMarkText=findViewById(R.id.total_mark);

        totalQuesText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMarks));

        examLoader = new ExamQuestionLoader();
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // userId is 0 when no user has been stored under this preferences file.
        userId = sharedPreferences.getInt("user_id", 0);
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // The adapter starts empty and is filled in onQuestionsLoaded; this activity is passed as
        // its OnAnswerListener so onAnswered can refresh the count.
        practiceAdapter = new QuestionAdapter(new ArrayList<>(), userId, this);
        // FLAG_SECURE keeps the exam out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        elapsedSeconds=0;
        timerText=findViewById(R.id.timerTopTV);
        countText=findViewById(R.id.countTV);
        practiceList=findViewById(R.id.practiceRV);

        practiceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        practiceList.setAdapter(practiceAdapter);

        if (isPsc) {
            examLoader.loadPscExam(this, pscExamId, userId);
        } else {
            examLoader.loadExam(this, examId);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the countdown service whenever the activity is destroyed, including after
        // submitExam calls finish.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; leaving goes through this
        // dialog's listener.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("QUIT EXAM");
        alertDialog.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        alertDialog.setNegativeButton("No", null);
        alertDialog.setPositiveButton("Submit & Exit", new DismissDialogListener(this));
        alertDialog.show();
    }

    /**
     * Created once per activity; registered in onResume and unregistered in onPause and onStop, so
     * ticks are handled only while the screen is in front.
     */
    public final BroadcastReceiver countdownReceiver = new MelvaDorReceiver(this);

    /** Static accessors for the listeners, which hold only this activity. */
    public static void triggerSubmit(MelvaDor exam) {
        exam.submitExam();
    }

    public static RecyclerView getPracticeList(MelvaDor exam) {
        return exam.practiceList;
    }

    public static JobScheduler getJobScheduler(MelvaDor exam) {
        return exam.jobScheduler;
    }

    // Updates the timer text for each countdown broadcast and submits the exam once time runs out.
    public static void updateCountdown(MelvaDor exam, Intent intent) {
        // Once timed out, later broadcasts are ignored, so submitExam is not reached again from
        // here.
        if (!exam.timedOut && intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0L);
            exam.elapsedSeconds++;
            // Hours are shown, minutes wrap at 60 and seconds are not zero-padded: 3,725,000 ms
            // (62 min 5 s) shows as "01 h: 02 m: 5 s".
            String remaining = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60L,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60L);
            exam.timerText.setText(remaining);
            exam.remainingMillis = millisUntilFinished;
            // At zero or below, the extra increment counts the final tick; the timer turns red and
            // the exam is submitted automatically.
            if (millisUntilFinished <= 0L) {
                exam.timedOut = true;
                exam.elapsedSeconds++;
                exam.timerText.setText("Time Out...!");
                exam.timerText.setTextColor(Color.RED);
                exam.submitExam();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If TodayExamPage.examActive became true while the screen was away, the exam is submitted
        // on return instead of resuming the countdown.
        if (TodayExamPage.examActive) {
            submitExam();
        } else {
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    public final void submitExam() {
        // Online, the result goes straight to the summary screen; offline, it is packed into an
        // Exam record for later handling.
        if (NetworkUtils.isConnected(this)) {
            if (!submitted) {
                submitted=true;
                int durationSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
                int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

                int attend = practiceAdapter.answeredCount;
                // Worked example: 50 questions, 42 answered, 35 correct gives 8 missed and 7
                // wrong.
                missedCount = totalQuestions - attend;
                wrongCount = attend - practiceAdapter.correctCount;

                ArrayList<ResultData_Model> result = practiceAdapter.resultDataList;

                Intent summary = new Intent(this, PracticeSummary.class);
                summary.putExtra("seconds", elapsedSeconds);
                // Values are clamped before sending: answered and correct are capped at
                // totalQuestions, and missed and wrong are raised to at least 0. For example, 52
                // answered out of 50 would give missed -2, which is sent as 0.
                summary.putExtra("attend", Math.min(practiceAdapter.answeredCount, totalQuestions));
                summary.putExtra("correct_ans",Math.min(practiceAdapter.correctCount, totalQuestions));
                summary.putExtra("missed", Math.max(missedCount, 0));
                summary.putExtra("wrong", Math.max(wrongCount, 0));
                summary.putExtra("result", result);
                summary.putExtra("exam_id", examId);
                summary.putExtra("exam_new_id", examNewId);
                summary.putExtra("type", examType);
                summary.putExtra("isToday", true);
                // For non-PSC exams, examId must be numeric; Integer.parseInt throws
                // NumberFormatException on null or non-numeric text.
                summary.putExtra("today_exam_id", isPsc ? pscExamId : Integer.parseInt(examId));
                summary.putExtra("isPsc", isPsc);
                summary.putExtra("psc_exam_id", pscExamId);
                startActivity(summary);
            }
        } else {
            // This branch sets submitted but does not check it first.
            submitted = true;
            int durationSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

            int attend = practiceAdapter.answeredCount;
            missedCount = totalQuestions - attend;
            wrongCount = attend - practiceAdapter.correctCount;

            Gson gson = new GsonBuilder().create();
            ArrayList<ResultData_Model> result = practiceAdapter.resultDataList;

            // The per-question result rows are stored as one Gson JSON string inside the pending
            // Exam.
            String examResultData = gson.toJson(result);

            Exam pending = new Exam(userId, elapsedSeconds, practiceAdapter.answeredCount, missedCount,
                    practiceAdapter.correctCount, wrongCount, examResultData, examType, String.valueOf(examId),
                    examNewId, "", 0, 0);

            // AsyncTask.execute runs ScheduleExamRunnable on a background thread, off the UI
            // thread.
            AsyncTask.execute(new ScheduleExamRunnable(this, pending));
            try{
                // Any failure while stopping the timer is logged and does not block the toast or
                // finish.
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e){
                Log.e("exception",e.toString());
            }
            Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        }
        // finish runs on every path, including a repeat call after the online summary has already
        // opened.
        finish();
    }

    public void onClickFilter(View v) {
        // The popup is anchored to the filter button, and selections are handled by
        // MelvaDorMenuListener.
        PopupMenu popup = new PopupMenu(this, filterButton);
        popup.inflate(R.menu.pop_up_filter);

        popup.setOnMenuItemClickListener(new MelvaDorMenuListener(this));
        popup.show();
    }

    public void onClickPractice(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("QUIT EXAM");
        alertDialog.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        alertDialog.setNegativeButton("No", null);
        // Shows the same prompt as Back, but the confirm action goes to ConfirmSubmitListener.
        alertDialog.setPositiveButton("Submit & Exit", new ConfirmSubmitListener(this));
        alertDialog.show();
    }

    public void onClickPractice_2Done(View v) {
        // When no answer has been given, the dialog title changes and the confirm action goes to
        // ConfirmRetryListener instead of ConfirmExitListener.
        if (practiceAdapter.answeredCount > 0 ) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Submit");
            alertDialog.setMessage("Are you sure you want to submit this exam ?");
            alertDialog.setNegativeButton("No", null);
            alertDialog.setPositiveButton("Submit", new ConfirmExitListener(this));
            alertDialog.show();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("No question attended");
            alertDialog.setMessage("Are you sure you want to submit this exam ?");
            alertDialog.setNegativeButton("No", null);
            alertDialog.setPositiveButton("Submit", new ConfirmRetryListener(this));
            alertDialog.show();

        }
    }

    @Override
    public void onError(String message) {
        // Any load error opens ConnectionFail on top of this activity, which is not finished.
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onQuestionsLoaded(List<TExamQuestResult> results, TExamQuestResponse responseData) {
        // A null result opens PageNotFound; the progress bar is hidden in both cases.
        if (results != null) {

            examNewId = responseData.getExamId();

            // The cast assumes the loader delivers an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<TExamQuestResult> questions = (ArrayList<TExamQuestResult>) results;
            practiceAdapter.questions = questions;
            practiceAdapter.notifyDataSetChanged();
            practiceAdapter.elapsedSeconds.set(0L);
            for (TExamQuestResult result : questions) {
                // One row per question, in question order, combining fixed starting values with
                // the question's ids, text, four options and answer. submitExam later reads these
                // rows from resultDataList.
                ResultData_Model model = new ResultData_Model(result.getQuestion_id(), result.getSub_id(),
                        result.getTop_parent(), 0L, 2, "null", null, 1, result.getQ_type(), practiceAdapter.examType,
                        examNewId, result.getQuestion(), result.getDescription(), result.getOptions().getOption1(),
                        result.getOptions().getOption2(), result.getOptions().getOption3(),
                        result.getOptions().getOption4(), result.getAnswer());
                practiceAdapter.resultDataList.add(model);
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setLenient(false);

            // The timer starts only after questions arrive, so loading time does not use up exam
            // time; for example, 30 minutes becomes 1,800,000 ms.
            long durationMillis = TimeUnit.MINUTES.toMillis(durationMinutes);
            Intent intent = new Intent(this, TimerService.class);
            intent.putExtra("duration", durationMillis);
            intent.putExtra("className", MelvaDor.class);
            startService(intent);

        } else {
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnswered() {
        // Shows progress such as "(12/50)" after each answer.
        countText.setText(new StringBuilder("(").append(practiceAdapter.answeredCount).append("/").append(totalQuestions).append(")").toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The receiver is unregistered in both onPause and onStop, so the second call fails
            // because it is already unregistered; the catch absorbs that.
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {
            // receiver not registered at all. Ignore and continue
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ex) {
            // receiver not registered at all. Ignore and continue
        }
        super.onStop();
    }

}
