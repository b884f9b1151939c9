/*
 * Runs a timed practice exam and hands the answers on for scoring. onCreate picks one of three
 * loads on PracticeExamRepository: the preliminary type, past papers by exam, year and district,
 * or questions by level. onResults fills PracticeAdapter, seeds one ResultData_Model per question
 * and starts TimerService for 75 minutes. While the activity is resumed, PracticeTimerReceiver
 * receives the timer's BROADCAST_ACTION broadcasts and routes them into onCountdownUpdate, which
 * updates the clock and submits or exits when time runs out. submitExam reads the adapter's
 * attended, correct and resultData state. When online it opens PracticeSummary with the counts;
 * when offline it serialises the answers into an Exam and queues an upload.
 */
package com.alsavia.pscguidance.Home.Practice;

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

import app.util.CommonUtils;

import app.api.NetworkUtils;
import app.practice.listeners.ExamUploadJobScheduler;
import app.practice.listeners.PracticeAdapter;
import app.practice.listeners.PracticeDialogCancelListener;
import app.practice.listeners.PracticeDialogConfirmListener;
import app.practice.listeners.PracticeDialogDismissListener;
import app.practice.listeners.PracticeExamRepository;
import app.practice.listeners.PracticeMenuItemListener;
import app.practice.listeners.PracticeTimerReceiver;
import app.practice.listeners.TimerStopDialogListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.TodayExam.TimerService;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Practice_2 extends BaseActivity
        implements PracticeExamRepository.PracticeExamListener, PracticeAdapter.PracticeCountListener {
    /**
     * Intent action that the countdown broadcasts must carry to reach timerReceiver, which is
     * registered for it in onResume.
     */
    public static final String BROADCAST_ACTION = "com.alsavia.myinstituter.countdown_br";
    public RecyclerView practiceRecycler;
    public int level, districtId, instituteId, userId;
    public PracticeExamRepository questionLoader;
    public PracticeAdapter adapter;
    public TextView totalMarkText, totalQuesText, timerText, countText;
    /**
     * Counts the countdown broadcasts handled. It is sent to the summary as "seconds" and stored
     * in the offline Exam.
     */
    public int tickCount = 0;
    /**
     * Stays 100 unless isPq is set, in which case onResults replaces it with the number of
     * questions loaded.
     */
    public int totalQuestions = 100, missedCount, wrongCount;
    public CircularProgressBar progressBar;
    /**
     * timeUp makes onCountdownUpdate ignore every later broadcast. submitted stops the online path
     * of submitExam from opening the summary a second time.
     */
    public boolean timeUp = false, submitted = false, isPq;
    public JobScheduler jobScheduler;
    public String examId, examName, exam, year, district;
    public boolean isPreliminary;
    public ImageButton filterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        timeUp = false;
        submitted = false;
        // Cleared on entry because onResume reads this shared static flag to decide whether to
        // submit or close at once.
        TodayExamPage.examActive = false;
        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The level defaults to 5 and is used only by the loadPracticeExamsById branch.
        level = getIntent().getIntExtra("level", 5);
        districtId = getIntent().getIntExtra("district_id", 0);
        getIntent().getIntExtra("exam_id", 0);
        isPq = getIntent().getBooleanExtra("is_pq", false);

        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        exam = getIntent().getStringExtra("exam");
        year = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        getIntent().getBooleanExtra("isPsc", false);
        // This local int defaults to 10 and goes only to loadPracticeExams.
        int type = getIntent().getIntExtra("type", 10);
        if (isPreliminary) {
            TextView title = findViewById(R.id.title);
            title.setText(getResources().getString(R.string.preliminary_screen));
        }
        questionLoader = new PracticeExamRepository();
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sp.getInt("user_id",0);
        instituteId = sp.getInt("institute_id",0);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // The adapter owns the running answer state: attendedCount, correctCount and resultData.
        adapter = new PracticeAdapter(new ArrayList<>(), userId, this, isPreliminary);
        totalMarkText = findViewById(R.id.total_mark);
        totalQuesText = findViewById(R.id.total_ques);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        practiceRecycler = findViewById(R.id.practiceRV);
        CommonUtils.setLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false, practiceRecycler);
        practiceRecycler.setAdapter(adapter);
        // isPreliminary is tested first, so it wins when both flags are set.
        if (isPreliminary) {
            questionLoader.loadPracticeExams(this, type);
        } else if (isPq) {
            questionLoader.loadPracticeDetails(this, exam, year, district);
        } else {
            questionLoader.loadPracticeExamsById(this, level);
        }
    }

    @Override
    public void onBackPressed() {
        // With at least one answer, leaving needs confirmation, and PracticeDialogDismissListener
        // handles "Submit & Exit". With none, the timer is stopped and the screen closes without
        // submitting.
        if (adapter.attendedCount > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("QUIT EXAM").setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setPositiveButton("Submit & Exit", new PracticeDialogDismissListener(this))
                    .setNegativeButton("No", null);
            builder.show();
        } else {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    public void onClickFilter(View v) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(Practice_2.this, filterButton);
        popup.inflate(R.menu.pop_up_filter);
        popup.setOnMenuItemClickListener(new PracticeMenuItemListener(this));
        popup.show();
    }

    public void onClickPractice(View v) {
        // Works like the back button, but the positive button is handled by
        // PracticeDialogConfirmListener.
        if (adapter.attendedCount > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("QUIT EXAM").setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setPositiveButton("Submit & Exit", new PracticeDialogConfirmListener(this))
                    .setNegativeButton("No", null);
            builder.show();
        } else {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    public void onClickPractice_2Done(View v) {
        AlertDialog.Builder builder;
        // Submitting is offered only when something was answered. Otherwise the dialog lets the
        // user keep going or exit through TimerStopDialogListener.
        if (adapter.attendedCount > 0) {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Submit").setMessage("Are you sure want to submit this exam ?")
                    .setPositiveButton("Submit", new PracticeDialogCancelListener(this))
                    .setNegativeButton("No", null);
        } else {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("No question attended")
                    .setMessage("You can't submit the exam without attending any question.")
                    .setPositiveButton("Continue Exam", null)
                    .setNegativeButton("Exit without submission", new TimerStopDialogListener(this));
        }
        builder.show();
    }

    @Override
    public void onStop() {
        try {
            // onPause has usually unregistered the receiver already. A second unregisterReceiver
            // then throws IllegalArgumentException, and the empty catch absorbs it.
            unregisterReceiver(timerReceiver);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onResults(List<PracticeResult> results, String examId, String examName) {
        // A null list opens the not-found screen. The spinner is hidden in both cases.
        if (results!= null) {
            this.examId=examId;
            this.examName=examName;
            if (isPq) {
                // For past papers the totals follow the list size: 40 questions show 40 marks and
                // a counter of "(n/40)".
                totalQuestions = results.size();
                totalMarkText.setText(String.valueOf(totalQuestions));
                totalQuesText.setText(String.valueOf(totalQuestions));
            }
            // The repository must deliver an ArrayList, otherwise this cast throws
            // ClassCastException.
            adapter.results = (ArrayList<PracticeResult>) results;
            adapter.notifyDataSetChanged();
            adapter.elapsed = 0L;
            for (PracticeResult result : adapter.results) {
                // Seeds one placeholder row per question, in list order, with time 0L. The type is
                // chosen the same way as in submitExam: isPq gives TYPE_PRACTICE_TWO, else the
                // adapter's isPreliminary gives TYPE_TODAY_EXAM, else TYPE_DEFAULT. These rows are
                // what the adapter updates and what gets submitted.
                ResultData_Model model = new ResultData_Model(result.getId(), result.getSub_id(),
                        result.getTop_parent(), 0L, 2, "null", null, isPq ? PracticeSummary.TYPE_PRACTICE_TWO :
                        adapter.isPreliminary ? PracticeSummary.TYPE_TODAY_EXAM : PracticeSummary.TYPE_DEFAULT,
                        result.getQ_type(), adapter.userId, examId, result.getQuestion(), result.getDescription(),
                        result.getOptions().getOption1(), result.getOptions().getOption2(),
                        result.getOptions().getOption3(), result.getOptions().getOption4(), result.getAnswer());
                adapter.resultData.add(model);
            }

            // The timer starts only once questions exist. 75 minutes is 4,500,000 ms, and the
            // class extra tells the service which activity it belongs to.
            Intent i = new Intent(Practice_2.this, TimerService.class);
            i.putExtra("duration", TimeUnit.MINUTES.toMillis(75));
            i.putExtra("className", Practice_2.class);
            startService(i);
        } else {
            CommonUtils.openActivity(Practice_2.this,Practice_2.this,PageNotFound.class);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        CommonUtils.openActivity(Practice_2.this,Practice_2.this,ConnectionFail.class);
    }

    @Override
    public void onCountChanged() {
        // With 12 answered out of 100 this shows "(12/100)".
        countText.setText("(" + adapter.attendedCount + "/" + totalQuestions + ")");
    }

    /**
     * The receiver holds a reference to this activity. It is registered in onResume and
     * unregistered in onPause and onStop.
     */
    public BroadcastReceiver timerReceiver = new PracticeTimerReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        // If the static flag is set on return, the exam ends at once: it is submitted when
        // answered, otherwise the timer is stopped and the screen closed. Only otherwise does the
        // countdown listener resume.
        if (TodayExamPage.examActive) {
            if (adapter.attendedCount > 0) {
                submitExam();
            } else {
                try {
                    stopService(new Intent(Practice_2.this, TimerService.class));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                finish();
            }
        } else {
            registerReceiver(timerReceiver, new IntentFilter(BROADCAST_ACTION));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(timerReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer however the activity ends, including after submitExam calls finish.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }

    public final void submitExam() {
        // The online path hands results straight to PracticeSummary. The offline path below stores
        // them for a later upload.
        if (NetworkUtils.isConnected(Practice_2.this)) {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            if (!submitted) {
                submitted = true;
                // Example: with 100 questions, 60 attended and 45 correct, missed is 40 and wrong
                // is 15. The min/max clamps keep each count between 0 and totalQuestions.
                missedCount = totalQuestions - adapter.attendedCount;
                wrongCount = adapter.attendedCount - adapter.correctCount;
                ArrayList<ResultData_Model> rData = adapter.resultData;
                Intent i = new Intent(Practice_2.this, PracticeSummary.class);
                i.putExtra("seconds", tickCount);
                i.putExtra("attend", Math.min(adapter.attendedCount, totalQuestions));
                i.putExtra("correct_ans", Math.min(adapter.correctCount, totalQuestions));
                i.putExtra("missed", Math.max(missedCount, 0));
                i.putExtra("wrong", Math.max(wrongCount, 0));
                i.putExtra("result", rData);
                i.putExtra("exam_id", examId);
                i.putExtra("exam_name", examName);
                // The type extra is set only for past papers and the preliminary exam. Otherwise
                // PracticeSummary falls back to whatever default it uses.
                if (isPq) {
                    i.putExtra("type", PracticeSummary.TYPE_PRACTICE_TWO);
                } else if (isPreliminary) {
                    i.putExtra("type", PracticeSummary.TYPE_TODAY_EXAM);
                }
                startActivity(i);
            }
        } else {
            // Offline, the answers become JSON through Gson. They go into an Exam with the same
            // type rule as onResults, and ExamUploadJobScheduler is run on AsyncTask's executor to
            // save or schedule the upload.
            submitted = true;
            missedCount = totalQuestions - adapter.attendedCount;
            wrongCount = adapter.attendedCount - adapter.correctCount;
            String rData = new GsonBuilder().create().toJson(adapter.resultData);
            Exam exam = new Exam(userId, tickCount, adapter.attendedCount, missedCount, adapter.correctCount, wrongCount, rData,
                    isPq ? PracticeSummary.TYPE_PRACTICE_TWO : isPreliminary ?
                            PracticeSummary.TYPE_TODAY_EXAM : PracticeSummary.TYPE_DEFAULT,
                    examId, "", examName, districtId, instituteId);
            AsyncTask.execute(new ExamUploadJobScheduler(this, exam));
            try {
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(this,
                    "No internet connection. Your exam will be saved once the network connection is back",
                    Toast.LENGTH_LONG).show();
        }
        // Both paths close the exam screen, so it cannot be resumed after submitting.
        finish();
    }

    /**
     * Called for each timer broadcast. After timeUp, or when the intent has no extras, it does
     * nothing. A broadcast that has extras but no "countdown" reads as 0 and is treated as time
     * up.
     */
    public static void onCountdownUpdate(Practice_2 p2, Intent intent) {
        if (!p2.timeUp && intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            p2.tickCount++;
            // For 125,000 ms left this prints "02 m: 5 s": 2 whole minutes, then 125 % 60 = 5
            // seconds.
            String countdown = String.format(Locale.getDefault(), "%02d m: %d s",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
            p2.timerText.setText(countdown);

            // On the final broadcast tickCount is raised a second time, and timeUp blocks any
            // broadcasts still queued.
            if (millisUntilFinished <= 0) {
                p2.timeUp = true;
                p2.tickCount++;
                p2.timerText.setText("Time Out...!");
                p2.timerText.setTextColor(Color.RED);
                if (p2.adapter.attendedCount > 0) {
                    p2.submitExam();
                } else {
                    Toast toast = Toast.makeText(p2, "Timeout!", Toast.LENGTH_SHORT);
                    toast.show();
                    try {
                        p2.stopService(new Intent(p2, TimerService.class));
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                    p2.finish();
                }
            }
        }
    }

    /**
     * Static entry point that runs submitExam on the given activity.
     */
    public static void forceSubmit(Practice_2 p2) {
        p2.submitExam();
    }

    public static RecyclerView getPracticeRecycler(Practice_2 p2) {
        return p2.practiceRecycler;
    }

    public static JobScheduler getJobScheduler(Practice_2 p2) {
        return p2.jobScheduler;
    }
}
