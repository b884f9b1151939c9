/*
 * Shows the outcome of a finished exam and submits it to the server. onCreate reads counts, time,
 * type and ids from the intent and serialises the per-question results to JSON with Gson. It then
 * picks one of PracticeApi's submit methods from the exam type and the isToday and isPsc flags.
 * The presenter replies through showSummary, which fills the text views and pie chart from these
 * fields and the response, or through showError. showError packs the same data into an Exam, hands
 * it to ExamJobScheduler on a background thread and closes the screen. The detail buttons pass the
 * JSON and the chosen exam id on to the answer screens.
 */
package com.alsavia.pscguidance.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.GsonBuilder;

import app.practice.listeners.ExamJobScheduler;
import app.practice.listeners.PracticeApi;

import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResult;
import com.alsavia.pscguidance.Model.PracticeSummery_Parent;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeSummary extends BaseActivity implements PracticeApi.PracticeResultListener, Serializable {
    /**
     * Exam type codes compared with the type extra; this class reads only TYPE_TODAY_EXAM,
     * TYPE_DEFAULT, TYPE_SUBJECT_WISE and TYPE_PRACTICE_TWO.
     */
    public static int
            TYPE_PRACTICE_ONE = 1,
            TYPE_PRACTICE_TWO = 3,
            TYPE_TODAY_EXAM = 11,
            TYPE_DEFAULT = 4,
            TYPE_SUBJECT_WISE = 10,
            TYPE_SECTION = 7,
            TYPE_FULL = 25;

    public TextView correctAnswerText;
    public TextView wrongAnswerText;
    public TextView unansweredText;
    public TextView totalTimeText;
    public TextView rankText;
    public TextView averageTimeText;
    /**
     * Copied from the intent in onCreate; used for the submission, for the summary display, and
     * again by showError to rebuild the exam when submission fails.
     */
    public int correctCount;
    public int attendCount;
    public int wrongCount;
    public int missedCount;
    public int totalSeconds;
    public float yourScore;
    public int userId;
    public int instituteId;
    public int districtId;
    public int examType;
    public float avgTime;
    public String examName;
    public String examNewId;
    /**
     * Gson output for the result list extra; a missing extra gives the JSON text null.
     */
    public String resultJson;
    public String examId;
    /**
     * Set only by the status switch in showSummary.
     */
    public String resultStatusText;
    public TextView yourScoreText;
    public PracticeApi presenter;
    public CircularProgressBar progressBar;
    public boolean isPsc;
    public int pscExamId;
    public int todayExamId;
    public boolean isToday;


    @Override
    public void showSummary(List<PracticeResult_Parentwise> practiceResult_parent,
                            List<PracticeSummery_Parent> practiceSummaryParent,
                            PracticeSummeryResult practiceSummaryResult,
                            PracticeSummeryResponse practiceSummeryResponse) {

        // Without a result, nothing on screen is filled and PageNotFound opens.
        if (practiceSummaryResult != null) {
            // These counts come from the intent, not from the server response.
            correctAnswerText.setText(String.valueOf(correctCount));
            wrongAnswerText.setText(String.valueOf(wrongCount));
            unansweredText.setText(String.valueOf(missedCount));
            averageTimeText.setText(avgTime + " s");
            yourScoreText.setText(String.valueOf(yourScore));
            totalTimeText.setText(totalSeconds + " s");

            int correct = correctCount;
            int wrong = wrongCount;
            int missed = missedCount;

            PieChart pieChart = findViewById(R.id.piechart);

            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDescription("");
            pieChart.setDrawSliceText(false);
            pieChart.setTransparentCircleAlpha(0);

            // Entry takes the value first and the x index second; indices 0, 1 and 2 pair each
            // count with the label at the same position in xVals.
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            yVals1.add(new Entry(correct, 0));
            yVals1.add(new Entry(wrong, 1));
            yVals1.add(new Entry(missed, 2));

            PieDataSet dataSet = new PieDataSet(yVals1, "");

            ArrayList<String> xVals = new ArrayList<String>();

            xVals.add("Correct");
            xVals.add("Wrong");
            xVals.add("Unanswered");

            PieData data = new PieData(xVals, dataSet);

            pieChart.setData(data);
            // resetColors drops the default palette, so the three addColor calls map in order to
            // correct, wrong and unanswered. The data set is already attached to the chart, which
            // reads the colours when it draws.
            dataSet.resetColors();
            dataSet.addColor(Color.parseColor("#1CBB61"));
            dataSet.addColor(Color.parseColor("#FB3834"));
            dataSet.addColor(Color.parseColor("#749DEE"));

            dataSet.setSliceSpace(5f);
            dataSet.setSelectionShift(15f);
            dataSet.setDrawValues(false);
            dataSet.setHighlightEnabled(true);

            // Overwrites the intent score written above with the server's score.
            yourScoreText.setText(String.valueOf(practiceSummaryResult.getScore()));

            progressBar.setVisibility(View.GONE);

            // Status codes 1 to 6 each set a label and a rank colour; any other code keeps the
            // previous label and colour.
            switch (practiceSummeryResponse.getResult_status()) {
                case 1:
                    resultStatusText = "Very Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;

                case 2:
                    resultStatusText = "Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;

                case 3:
                    resultStatusText = "Average";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;

                case 4:
                    resultStatusText = "Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;

                case 5:
                    resultStatusText = "Very Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;

                case 6:
                    resultStatusText = "Excellent";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
            }
            rankText.setText(resultStatusText);

            // Replaces the intent average shown above with the server's value, without the s
            // suffix.
            averageTimeText.setText(String.valueOf(practiceSummaryResult.getAvg_time()));

        } else CommonUtils.openActivity(this, PracticeSummary.this, PageNotFound.class);
    }

    @Override
    public void showError(String message) {
        // Rebuilds the submission for offline saving. The exam id is todayExamId as text when
        // isToday is set, otherwise examId, and a null examNewId becomes an empty string.
        Exam exam = new Exam(
                userId,
                totalSeconds,
                attendCount,
                missedCount,
                correctCount,
                wrongCount,
                resultJson,
                examType,
                isToday ? String.valueOf(todayExamId) : examId,
                examNewId == null ? "" : examNewId,
                examName,
                districtId,
                instituteId
        );
        ExamJobScheduler scheduler = new ExamJobScheduler(this, exam);
        // AsyncTask.execute runs the scheduler on a background executor, and finish follows at
        // once without waiting for it.
        AsyncTask.execute(scheduler);
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    public void onClickHome(View view) {
        // PSC exams clear every activity in the task and start Home fresh; other exams simply
        // close this screen.
        if (isPsc) {
            finishAffinity();
            Intent intent = new Intent(this, Home.class);
            startActivityForResult(intent, 65);
        } else finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_3);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        correctCount = intent.getIntExtra("correct_ans", 0);
        attendCount = intent.getIntExtra("attend", 0);
        wrongCount = intent.getIntExtra("wrong", 0);
        missedCount = intent.getIntExtra("missed", 0);
        totalSeconds = intent.getIntExtra("seconds", 0);
        examType = intent.getIntExtra("type", TYPE_DEFAULT);
        isToday = intent.getBooleanExtra("isToday", false);
        isPsc = intent.getBooleanExtra("isPsc", false);
        districtId = intent.getIntExtra("district_id", 0);
        pscExamId = intent.getIntExtra("psc_exam_id", 0);
        ArrayList<PracticeResult_Parentwise> results = (ArrayList<PracticeResult_Parentwise>) intent.getSerializableExtra("result");

        if (examType == TYPE_TODAY_EXAM) {
            // Sets a static flag on Home so that the reload need survives this screen closing.
            Home.needsReload = true;
        }

        // Serialised once here and reused for the submission, for showError and for every detail
        // screen.
        resultJson = new GsonBuilder().create().toJson(results);

        int PerformanceStatus = intent.getIntExtra("performance", 0);


        yourScore = intent.getFloatExtra("yourScore", 0);
        int rank = intent.getIntExtra("rank", 0);
        avgTime = intent.getFloatExtra("avg_time", 0);
        examName = intent.getStringExtra("exam_name");
        examId = intent.getStringExtra("exam_id");
        examNewId = intent.getStringExtra("exam_new_id");
        // Defaults to 0; only the isToday paths use it.
        todayExamId = intent.getIntExtra("today_exam_id", 0);

        LinearLayout topLayout = findViewById(R.id.top);
        RelativeLayout headerLayout = findViewById(R.id.header);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        presenter = new PracticeApi();

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = pref.getInt("user_id", 0);
        instituteId = pref.getInt("institute_id", 0);

        // Branch order matters: the subject-wise and TYPE_PRACTICE_TWO types win over both flags,
        // and isToday is checked before isPsc. For example, type 10 with isToday true still calls
        // submitPracticeResultWithNote, and isToday together with isPsc sends todayExamId, not
        // pscExamId.
        if (examType == TYPE_SUBJECT_WISE) {
            presenter.submitPracticeResultWithNote(
                    this, userId, totalSeconds, attendCount, missedCount,
                    correctCount, wrongCount, resultJson, examType, examNewId,
                    examId);
        } else if (examType == TYPE_PRACTICE_TWO) {
            // Takes examId then examName after the type, where the subject-wise call takes
            // examNewId then examId.
            presenter.submitPracticeResultSwapped(
                    this, userId, totalSeconds, attendCount, missedCount,
                    correctCount, wrongCount, resultJson, examType, examId,
                    examName);
        } else if (isToday)
            presenter.submitPracticeWithTimer(this, userId, totalSeconds, attendCount,
                    missedCount, correctCount, wrongCount, resultJson, examType, todayExamId, isPsc,
                    districtId, instituteId);
        else if (isPsc) {
            presenter.submitPracticeWithTimer(this, userId, totalSeconds, attendCount,
                    missedCount, correctCount, wrongCount, resultJson, examType, pscExamId, isPsc, districtId, instituteId);
            // Logs the submitted PSC values at error level.
            Log.e("TAG", "onCreate: user_id: " + userId
                    + "  total time: " + totalSeconds
                    + "  attend: " + attendCount
                    + "  unanswered: " + missedCount
                    + "  correct: " + correctCount
                    + "wrong: " + wrongCount
                    + " type: " + examType
                    + "  pscExamId: " + pscExamId
                    + " district: " + districtId
                    + "  institute: " + instituteId);

        } else {
            // Fallback for every other type, including TYPE_DEFAULT when no type extra was sent.
            presenter.submitPracticeResult(this, userId, totalSeconds, attendCount,
                    missedCount,
                    correctCount, wrongCount, resultJson, examType, examId);
        }

        // showSummary writes to these views, so they must be assigned before the presenter calls
        // back.
        correctAnswerText = findViewById(R.id.correctAnswer);
        wrongAnswerText = findViewById(R.id.wrongAnswer);
        unansweredText = findViewById(R.id.unanswered);
        totalTimeText = findViewById(R.id.totalTime);
        rankText = findViewById(R.id.rank);
        yourScoreText = findViewById(R.id.yourScore);
        averageTimeText = findViewById(R.id.averageTime);
    }

    public void onClickWrongAns(View view) {
        // Opens only when at least one answer is wrong. The exam id is examNewId for subject-wise
        // exams, otherwise todayExamId for today exams, otherwise examId.
        if (wrongCount > 0) {
            Intent wrong = new Intent(this, WrongAnswers.class);
            wrong.putExtra("result", resultJson);
            wrong.putExtra("exam_id", examType == TYPE_SUBJECT_WISE ? examNewId :
                    isToday ? String.valueOf(todayExamId) : examId);
            wrong.putExtra("isPsc", isPsc);
            wrong.putExtra("psc_exam_id", pscExamId);
            startActivity(wrong);
        }
    }

    public void onClickUnanswered(View view) {
        // Opens only when at least one question is unanswered, with the same choice of exam id as
        // the wrong-answer screen.
        if (missedCount > 0) {
            Intent unAnswered = new Intent(this, UnAnswered.class);
            unAnswered.putExtra("result", resultJson);
            unAnswered.putExtra("exam_id", examType == TYPE_SUBJECT_WISE ? examNewId :
                    isToday ? String.valueOf(todayExamId) : examId);
            unAnswered.putExtra("isPsc", isPsc);
            unAnswered.putExtra("psc_exam_id", pscExamId);
            startActivity(unAnswered);
        }
    }

    public void onClickCorrectAns(View view) {
        // Opens only when at least one answer is correct; CorrectAnswer reads these same four
        // extras.
        if (correctCount > 0) {
            Intent correntAnswer = new Intent(this, CorrectAnswer.class);
            correntAnswer.putExtra("result", resultJson);
            correntAnswer.putExtra("exam_id", examType == TYPE_SUBJECT_WISE ? examNewId :
                    isToday ? String.valueOf(todayExamId) : examId);
            correntAnswer.putExtra("isPsc", isPsc);
            correntAnswer.putExtra("psc_exam_id", pscExamId);
            startActivity(correntAnswer);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like onClickHome, so PSC exams never return to the screens behind this one.
        if (isPsc) {
            finishAffinity();
            Intent intent = new Intent(this, Home.class);
            startActivityForResult(intent, 65);
        } else finish();
    }

    public void onClickSubWise(View view) {

        // Unlike the other detail buttons, this one opens even when every count is zero.
        Intent subWise = new Intent(this, PracticeSummerySub_Subwise.class);
        subWise.putExtra("exam_id", examType == TYPE_SUBJECT_WISE ? examNewId :
                isToday ? String.valueOf(todayExamId) : examId);
        subWise.putExtra("result", resultJson);
        subWise.putExtra("isPsc", isPsc);
        subWise.putExtra("psc_exam_id", pscExamId);
        startActivity(subWise);
    }

    public void onClickPractice(View view) {
        // Opens the level picker through CommonUtils.openActivity.
        CommonUtils.openActivity(this, Practice.class);
    }

}
