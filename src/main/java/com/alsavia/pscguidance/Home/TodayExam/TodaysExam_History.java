/*
 * Shows the result of one finished exam: it reads the exam identifiers from the launching intent,
 * asks ExamHistoryApi for the history, and fills the score, time, rank and pie chart views when
 * the result arrives through onHistoryLoaded. The three answer counts are shared state: they start
 * at zero and are set only by onHistoryLoaded, and the tap handlers read them to decide whether to
 * open the matching answer list. A null result opens PageNotFound and a load error opens
 * ConnectionFail.
 */
package com.alsavia.pscguidance.Home.TodayExam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import app.exam.quiz.ExamHistoryApi;

import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.Practice.CorrectAnswer;
import com.alsavia.pscguidance.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.pscguidance.Home.Practice.UnAnswered;
import com.alsavia.pscguidance.Home.Practice.WrongAnswers;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.TExamHistory_Response;
import com.alsavia.pscguidance.Model.TExamHistory_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

public class TodaysExam_History extends BaseActivity implements ExamHistoryApi.ExamHistoryListener {

    public TextView correctAnswerView,wrongAnswerView,unansweredView,totalTimeView,yourScoreView,averageTimeView,rankView,titleView;
    public CircularProgressBar progressBar;
    public String examId,rankText;
    /**
     * The three counts stay 0 until a history result arrives, so taps on the answer tiles before
     * then do nothing.
     */
    public int pscExamId,correctCount=0,wrongCount=0,unansweredCount=0;
    public ExamHistoryApi presenter;
    public boolean isPsc;

    public void onClickCorrectAns(View view) {
        // An exam with no correct answers has nothing to list, so the tap is ignored; the same
        // guard is used for wrong and unanswered answers below.
        if (correctCount>0){
            Intent intent=new Intent(this, CorrectAnswer.class);
            intent.putExtra("isPsc",isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickSubWise(View view) {
        // Unlike the answer lists, the subject-wise summary opens even when every count is zero.
        Intent intent=new Intent(this, PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id",examId);
        intent.putExtra("isPsc",isPsc);
        intent.putExtra("psc_exam_id",pscExamId);
        startActivity(intent);
    }

    public void onClickUnanswered(View view) {
        if (unansweredCount>0){
            Intent intent=new Intent(this, UnAnswered.class);
            intent.putExtra("isPsc",isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }
    }

    public void onClickWrongAns(View view) {
        if (wrongCount>0){
            Intent intent=new Intent(this, WrongAnswers.class);
            intent.putExtra("isPsc",isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_exam__history);
        // FLAG_SECURE blocks screenshots and screen recording of the results while this screen is
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        examId=getIntent().getStringExtra("exam_id");
        // A missing psc_exam_id reads as 0 and a missing isPsc as false, which selects the
        // name-based load below.
        pscExamId=getIntent().getIntExtra("psc_exam_id",0);
        isPsc=getIntent().getBooleanExtra("isPsc",false);
        presenter=new ExamHistoryApi();

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        correctAnswerView=findViewById(R.id.correctAnswer);
        wrongAnswerView=findViewById(R.id.wrongAnswer);
        unansweredView=findViewById(R.id.unanswered);
        totalTimeView=findViewById(R.id.totalTime);

        rankView=findViewById(R.id.rank);
        yourScoreView=findViewById(R.id.yourScore);
        averageTimeView=findViewById(R.id.averageTime);

        LinearLayout top=findViewById(R.id.top);
        RelativeLayout header=findViewById(R.id.header);
        titleView=findViewById(R.id.title);
        // PSC exams show an empty title instead of the layout's text.
        if (isPsc){
            titleView.setText("");
        }
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // A missing user id reads as 0 and is still sent to the API.
        int userId = prefs.getInt("user_id", 0);
        // isPsc picks the lookup key: the numeric pscExamId for PSC exams, otherwise the string
        // examId.
        if (isPsc){
            presenter.loadExamHistory(this,userId,pscExamId);
        }else {
            presenter.loadExamHistoryByName(this,userId,examId);

        }


    }

    @Override
    public void onHistoryLoaded(List<PracticeResult_Parentwise> parentList, TExamHistory_Result childList, TExamHistory_Response response) {
        // childList holds the per-exam figures; only when it is present is response read for the
        // rank status.
        if (childList!=null){
            // Status values 1 to 6 map to labels from Very Weak to Excellent with matching
            // colours; any other value leaves rankText as it was, null on the first load, and
            // keeps the old text colour.
            switch (response.getResult_status()){
                case 1:
                    rankText="Very Weak";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;
                case 2:
                    rankText="Weak";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;
                case 3:
                    rankText="Average";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;
                case 4:
                    rankText="Good";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;
                case 5:
                    rankText="Very Good";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;
                case 6:
                    rankText="Excellent";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
            }
            rankView.setText(rankText);
            averageTimeView.setText(childList.getAvg_time()+"s");
            yourScoreView.setText(String.valueOf(childList.getScore()));
            // Storing the counts here enables the correct, wrong and unanswered tap handlers.
            correctCount= childList.getCorrect();
            wrongCount=childList.getWrong();
            unansweredCount=childList.getUnanswered();
            correctAnswerView.setText(String.valueOf(correctCount));
            wrongAnswerView.setText(String.valueOf( wrongCount));
            unansweredView.setText(String.valueOf(unansweredCount));

            totalTimeView.setText(childList.getTotal_time()+"s");

            int correctAns = childList.getCorrect();
            int wrongAns = childList.getWrong();
            int unanswer = childList.getUnanswered();

            PieChart mChart = findViewById(R.id.piechart);
            mChart.setVisibility(View.VISIBLE);
            mChart.setDescription("");
            mChart.setDrawSliceText(false);
            mChart.setTransparentCircleAlpha(0);

            ArrayList<Entry> yVals1 = new ArrayList<>();
            // The second Entry argument is the x-index that pairs each value with the label at the
            // same position in xVals, so the two lists must stay in this order; for example 6
            // correct, 3 wrong and 1 unanswered give slices of 60%, 30% and 10%.
            yVals1.add(new Entry(correctAns, 0));
            yVals1.add(new Entry(wrongAns, 1));
            yVals1.add(new Entry(unanswer, 2));



            PieDataSet dataSet = new PieDataSet(yVals1, "");

            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("Correct");
            xVals.add("Wrong");
            xVals.add("Unanswered");

            PieData data = new PieData(xVals, dataSet);
            mChart.setData(data);
            // Colours are applied to slices in the order added, so they follow the correct, wrong,
            // unanswered order above.
            dataSet.resetColors();
            dataSet.addColor(0xff1cbb61);
            dataSet.addColor(0xfffb3834);
            dataSet.addColor(0xff749dee);
            dataSet.setSliceSpace(5f);
            dataSet.setSelectionShift(15f);
            // Slice text and values are both hidden, so the slices are told apart only by colour.
            dataSet.setDrawValues(false);
            dataSet.setHighlightEnabled(true);
        }else {
            CommonUtils.openActivity(this,this,PageNotFound.class);
        }
        // The progress bar is hidden for both a loaded result and a missing one; onError leaves it
        // visible.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onError(String message) {
        // A failed request replaces the results with the connection failure screen.
        CommonUtils.openActivity(this,this,ConnectionFail.class);
    }
}
