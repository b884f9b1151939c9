/*
 * Runs one timed exam from loading to submission. onCreate reads the exam details from the intent
 * and the user and institute ids from preferences, then loads questions through ExamQuestApi. When
 * questions arrive, onQuestionsLoaded fills the adapter, adds one unanswered result per question
 * and calls startTimerService, which starts TimerService with the allowed time. While the page is
 * resumed, a receiver on the countdown action drives onTimerTick, which updates the clock and
 * submits at zero. submitExam opens PracticeSummary directly, posts PSC results through
 * PracticeApi (answered by showSummary or showError), or, when offline, passes the results to a
 * job-scheduling task and closes.
 */
package com.alsavia.pscguidance.Home.TodayExam;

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

import com.google.gson.GsonBuilder;

import app.api.NetworkUtils;
import app.common.FinishClickListener;
import app.exam.quiz.ExamDialogCloseListener;
import app.exam.quiz.ExamDialogConfirmListener;
import app.exam.quiz.ExamDialogDismissListener;
import app.exam.quiz.ExamDialogRetryListener;
import app.exam.quiz.ExamJobScheduler;
import app.exam.quiz.ExamJobSchedulerSafe;
import app.exam.quiz.ExamMenuListener;
import app.exam.quiz.ExamQuestApi;
import app.exam.quiz.ExamSubmittedDialog;
import app.exam.quiz.ExamUpdateReceiver;
import app.exam.quiz.PracticeAdapter;
import app.practice.listeners.PracticeApi;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResult;
import com.alsavia.pscguidance.Model.PracticeSummery_Parent;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResponse;
import com.alsavia.pscguidance.Model.TExamQuestResult;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TodayExamPage extends BaseActivity
        implements ExamQuestApi.ExamQuestListener,
        PracticeAdapter.OnAnswerListener, PracticeApi.PracticeResultListener, Serializable {

    public int examId;
    public int examType;
    public boolean isPsc;
    public int districtId;
    public TextView totalQuestionsText;
    public TextView totalMarksText;
    public TextView titleText;
    public ExamQuestApi questionPresenter;
    public PracticeAdapter practiceAdapter;
    public RecyclerView practiceRecyclerView;
    public ArrayList<ResultData_Model> results;
    public CircularProgressBar progressBar;
    public TextView countTextView;
    public int totalMarks;
    public int totalQuestions;
    public int wrongCount;
    public int missedCount;
    public ImageButton filterButton;
    public int durationMinutes;
    /**
     * Counts received timer ticks, one per second. It is sent as the time taken.
     */
    public int elapsedSeconds = 0;
    public TextView timerTextView;
    /**
     * Last countdown value received, in milliseconds. onTimerTick refreshes it on every tick.
     */
    public long remainingMillis;
    public BroadcastReceiver timerReceiver = new ExamUpdateReceiver(this);
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, which startTimerService parses.
     */
    public String endTime;
    /**
     * Set once the countdown reaches zero. After that, onTimerTick ignores further ticks.
     */
    public boolean timeOut = false;
    /**
     * Set on the first online submission so that a second online submitExam call does nothing.
     */
    public boolean submitted = false;
    /**
     * Static, so its value is shared by all instances. onResume submits straight away when it is
     * true.
     */
    public static boolean examActive = false;
    public int userId;
    public int instituteId;
    public JobScheduler jobScheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);

        timeOut = false;
        submitted = false;
        // Cleared on every creation because the static value would otherwise carry over from an
        // earlier page.
        examActive = false;

        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        titleText = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        examId = intent.getIntExtra("exam_id", 0);
        totalQuestions = intent.getIntExtra("total_ques", 0);
        totalMarks = intent.getIntExtra("total_mark", 0);
        examType = intent.getIntExtra("exam_type", 0);
        durationMinutes = intent.getIntExtra("duration", 0);
        endTime = intent.getStringExtra("end_time");

        districtId = intent.getIntExtra("district_id", 0);
        isPsc = intent.getBooleanExtra("isPsc", false);
        // Only PSC exams take their title from the "exam_name" extra. Other exams keep the
        // layout's title.
        if(isPsc)
            titleText.setText(intent.getStringExtra("exam_name"));
        totalQuestionsText = findViewById(R.id.total_ques);
        totalMarksText = findViewById(R.id.total_mark);
        totalQuestionsText.setText(String.valueOf(totalQuestions));
        totalMarksText.setText(String.valueOf(totalMarks));
        questionPresenter = new ExamQuestApi();
        SharedPreferences sharedPreferences =
                getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);

        // Kept so that helpers can reach it through getJobScheduler.
        jobScheduler = (JobScheduler) getSystemService( JOB_SCHEDULER_SERVICE ) ;
        practiceAdapter = new PracticeAdapter(new ArrayList<TExamQuestResult>(), userId, this, isPsc);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        elapsedSeconds = 0;
        timerTextView = findViewById(R.id.timerTopTV);
        countTextView = findViewById(R.id.countTV);
        practiceRecyclerView = findViewById(R.id.practiceRV);
        practiceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        practiceRecyclerView.setAdapter(practiceAdapter);

        // PSC exams load questions filtered by district, user and institute. Other exams load by
        // exam id alone.
        if(isPsc)
            questionPresenter.loadExamQuestionsFiltered(this, examId, districtId, userId, instituteId);
        else
            questionPresenter.loadExamQuestions(this, examId);



    }

    @Override
    public void onBackPressed() {
        // Nothing is submitted unless the user confirms. The positive button goes to
        // ExamDialogCloseListener.
        new AlertDialog
                .Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new ExamDialogCloseListener(this))
                .show();
    }

    public void onClickFilter(View v) {
        PopupMenu popup = new PopupMenu(this, filterButton);
        popup.inflate(R.menu.pop_up_filter);
        popup.setOnMenuItemClickListener(new ExamMenuListener(this));
        popup.show();
    }

    @Override
    public void onQuestionsLoaded(List<TExamQuestResult> questions, TExamQuestResponse response) {

        if (questions != null) {
            // The cast expects the API to return an ArrayList, which the adapter then holds
            // directly.
            ArrayList<TExamQuestResult> questionList = (ArrayList<TExamQuestResult>) questions;
            practiceAdapter.questions = questionList;
            practiceAdapter.notifyDataSetChanged();
            // Resets the adapter's elapsed-time counter for the new question set.
            practiceAdapter.elapsedSeconds.set(0L);
            // The result type depends on whether the adapter shows answers: a section summary if
            // it does, otherwise a single-practice summary.
            int resultType = practiceAdapter.showAnswers ? PracticeSummary.TYPE_SECTION : PracticeSummary.TYPE_PRACTICE_ONE;
            // Every question starts out unanswered in the result list
            for (TExamQuestResult question : questionList) {
                // Each model copies the question text, its four options and its answer, so the
                // results list can be serialized and sent without the question objects.
                ResultData_Model model = new ResultData_Model(question.getQuestion_id(), question.getSub_id(),
                        question.getTop_parent(), 0L, 2, "null", null, resultType, question.getQ_type(),
                        practiceAdapter.startIndex, String.valueOf(examId), question.getQuestion(),
                        question.getDescription(), question.getOptions().getOption1(),
                        question.getOptions().getOption2(), question.getOptions().getOption3(),
                        question.getOptions().getOption4(), question.getAnswer());
                practiceAdapter.results.add(model);
            }
            // The countdown starts only once questions are on screen, so loading time is not
            // counted against the exam.
            startTimerService();
        } else if (response.getMessage() != null) {
            // A null list with a message is shown as a device-time problem. The dialog cannot be
            // cancelled, and its button finishes the page.
            String message = response.getMessage();
            new AlertDialog
                    .Builder(this)
                    .setTitle(message)
                    .setMessage("Your device time is incorrect. Please make sure " +
                            "your time is set to automatic network time.")
                    .setCancelable(false)
                    .setPositiveButton("Okay", new FinishClickListener(this))
                    .show();
        } else {
            // A null list with no message opens PageNotFound.
            startActivity(new Intent(this, PageNotFound.class));
        }

        // Reached on every branch, so the spinner never stays visible after a reply.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnswered() {
        // For example, three answered out of twenty shows "(3/20)".
        countTextView.setText(new StringBuilder("(")
                .append(practiceAdapter.answeredCount)
                .append("/")
                .append(totalQuestions)
                .append(")")
                .toString());
    }

    /**
     * Static accessors like this let helper classes that hold a page reference drive it.
     */
    public static void triggerSubmit(TodayExamPage page) {
        page.submitExam();
    }

    public static RecyclerView getPracticeRecyclerView(TodayExamPage page) {
        return page.practiceRecyclerView;
    }

    public static JobScheduler getJobScheduler(TodayExamPage page) {
        return page.jobScheduler;
    }

    public static void onTimerTick(TodayExamPage page, Intent intent) {
        if (!page.timeOut) {
            Bundle extras = intent.getExtras();
            // A tick with no extras is skipped entirely, including the elapsed-seconds count.
            if (extras != null) {
                // Example: 3,725,000 ms is 3725 s, which gives hours 1, minutes 62 % 60 = 2 and
                // seconds 5, shown as "01 h: 02 m: 5 s".
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                page.elapsedSeconds++;
                String remainingTime = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                page.timerTextView.setText(remainingTime);
                page.remainingMillis = millisUntilFinished;

                // At zero or below, the final tick adds a second elapsed second, shows "Time
                // Out...!" in red and submits without asking.
                if (millisUntilFinished <= 0) {
                    page.timeOut = true;
                    page.elapsedSeconds++;
                    page.timerTextView.setText("Time Out...!");
                    page.timerTextView.setTextColor(Color.RED);
                    page.submitExam();
                }
            }
        }

    }

    public void onClickPractice(View v) {
        // Same warning as the back press, but the positive button is handled by
        // ExamDialogRetryListener.
        new AlertDialog
                .Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new ExamDialogRetryListener(this))
                .show();
    }

    public void onClickPractice_2Done(View v) {
        AlertDialog.Builder builder;

        // Only the title and listener change when nothing has been answered. Both paths still ask
        // for confirmation.
        if (practiceAdapter.answeredCount > 0) {
            builder = new AlertDialog.Builder(this)
                    .setTitle("Submit")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new ExamDialogConfirmListener(this));
        } else {
            builder = new AlertDialog.Builder(this)
                    .setTitle("No question attended")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new ExamDialogDismissListener(this));
        }
        builder.show();
    }

    public final void submitExam() {
        if(NetworkUtils.isConnected(this)) {
            // Online, only the first call goes further.
            if (!submitted) {
                submitted = true;
                int durationSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
                int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                // Example: with 20 questions, 12 answered and 9 correct, missed is 8 and wrong is
                // 3.
                missedCount = totalQuestions - practiceAdapter.answeredCount;
                wrongCount = practiceAdapter.answeredCount - practiceAdapter.correctCount;
                results = practiceAdapter.results;
                Intent intent = new Intent(this, PracticeSummary.class);
                intent.putExtra("seconds", elapsedSeconds);
                // The counts sent to the summary are clamped: attended and correct to at most
                // totalQuestions, missed and wrong to at least 0.
                intent.putExtra("attend", Math.min(practiceAdapter.answeredCount, totalQuestions));
                intent.putExtra("correct_ans", Math.min(practiceAdapter.correctCount, totalQuestions));
                intent.putExtra("missed", Math.max(missedCount, 0));
                intent.putExtra("wrong", Math.max(wrongCount, 0));
                intent.putExtra("result", results);
                intent.putExtra("today_exam_id", examId);
                intent.putExtra("type", examType);
                intent.putExtra("isToday", true);
                intent.putExtra("isPsc", isPsc);
                intent.putExtra("district_id", districtId);
                intent.putExtra("psc_exam_id", examId);

                // PSC results are posted as JSON. This page stays open with the spinner showing
                // until showSummary or showError runs.
                if (isPsc) {
                    progressBar.setVisibility(View.VISIBLE);
                    PracticeApi practiceApi = new PracticeApi();
                    String json = new GsonBuilder().create().toJson(practiceAdapter.results);
                    practiceApi.submitPracticeWithTimer(this, userId, elapsedSeconds, practiceAdapter.answeredCount, missedCount,
                            practiceAdapter.correctCount, wrongCount, json, examType,
                            examId, isPsc, districtId, instituteId);
                } else {
                    // Non-PSC exams go straight to the summary, which gets everything it needs
                    // from the intent extras.
                    finish();
                    startActivity(intent);
                }
            }
        }else{
            submitted = true;
            // Offline path: the results are packed into an Exam and given to ExamJobScheduler, and
            // the page then closes.
            int durationSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
            missedCount = totalQuestions - practiceAdapter.answeredCount;
            wrongCount = practiceAdapter.answeredCount - practiceAdapter.correctCount;
            String json = new GsonBuilder().create().toJson(practiceAdapter.results);
            Exam exam = new Exam(userId, elapsedSeconds, practiceAdapter.answeredCount, missedCount,
                    practiceAdapter.correctCount, wrongCount, json, examType,
                    String.valueOf(examId), "", "", districtId, instituteId);
            // AsyncTask.execute runs the task on AsyncTask's shared serial executor, off the main
            // thread.
            AsyncTask.execute(new ExamJobScheduler(this, exam));
            try {
                // A failure to stop the timer service is only logged, so the page still closes.
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e){
                Log.e("exception", e.toString());
            }

            Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();

        }
    }

    @Override
    public void showSummary(List<PracticeResult_Parentwise> parentwiseResults, List<PracticeSummery_Parent> summaryParents, PracticeSummeryResult result, PracticeSummeryResponse response) {
        progressBar.setVisibility(View.GONE);
        // The exam is submitted, so its countdown ends here.
        stopService(new Intent(this, TimerService.class));
        // The dialog is given this page both as context and as the page it acts on.
        new ExamSubmittedDialog(this, this).show();
    }

    @Override
    public void onError(String msg) {
        // Opens ConnectionFail. The message itself is not shown.
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void showError(String msg) {
        progressBar.setVisibility(View.GONE);
        // The PSC post failed, so the same Exam is built and given to ExamJobSchedulerSafe.
        // missedCount and wrongCount reuse the values submitExam computed.
        String json = new GsonBuilder().create().toJson(practiceAdapter.results);
        Exam exam = new Exam(userId, elapsedSeconds, practiceAdapter.answeredCount, missedCount,
                practiceAdapter.correctCount, wrongCount, json, examType,
                String.valueOf(examId), "", "", districtId, instituteId);
        AsyncTask.execute(new ExamJobSchedulerSafe(this, exam));
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onDestroy() {
        // Every destruction of the page also ends the countdown service.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both try to unregister. The second attempt throws because the
        // receiver is no longer registered, and that exception is ignored.
        try{
            unregisterReceiver(timerReceiver);
        }catch (Exception ignore) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When examActive is true, the page submits at once instead of listening for ticks.
        if (examActive) {
            submitExam();
        } else {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            registerReceiver(timerReceiver,
                    new IntentFilter("com.alsavia.myinstituter.countdown_br"),
                    Context.RECEIVER_NOT_EXPORTED);
        }

    }

    @Override
    public void onStop() {
        try{
            unregisterReceiver(timerReceiver);
        }catch (Exception ignore) {
        }
        super.onStop();
    }

    public final void startTimerService(){

        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With lenient parsing off, out-of-range fields such as month 13 are rejected, and endDate
        // stays null.
        simpleFormat.setLenient(false);
        Date endDate = null;
        try {
            endDate = simpleFormat.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // An end time that cannot be parsed becomes 0, so the check below then produces a negative
        // duration.
        long endTimeMillis = endDate != null ? endDate.getTime() : 0;
        long currentTimeMillis = System.currentTimeMillis();

        long examDurationMillis = TimeUnit.MINUTES.toMillis(durationMinutes);
        // The timer never runs past the exam's end time
        if (currentTimeMillis + examDurationMillis > endTimeMillis) {
            // Example: a 60-minute exam with 20 minutes left before the end time runs for
            // 1,200,000 ms instead of 3,600,000 ms.
            examDurationMillis = endTimeMillis - currentTimeMillis;
        }
        Intent intent = new Intent(this, TimerService.class);
        intent.putExtra("duration", examDurationMillis);
        // Passing the class lets TimerService's notification reopen this page.
        intent.putExtra("className", TodayExamPage.class);
        // If the service is already counting, its timer guard keeps the running countdown and this
        // start changes nothing.
        startService(intent);
    }

}
