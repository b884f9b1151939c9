/*
 * Runs a timed practice quiz. Questions arrive in pages from a loader chosen by the type extra and
 * are shown one at a time with a 30-second countdown. Each answer, skip or timeout is scored and
 * recorded, and the run is then handed to a summary screen. fetchQuestions asks for page pageNo;
 * the loader answers through onQuestionsLoaded or onError, and setData shows the question at
 * counter, asks for the next page, or submits. Taps, the Next button, the timer's finish and a
 * delayed auto-advance all share counter, state, sec, total_seconds and the result list, and
 * stopTimer clears both the countdown and any pending auto-advance so two paths never move on for
 * one question.
 */
package com.alsavia.pscguidance.Home.PracticeMode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.api.NetworkUtils;
import app.api.PscGuidanceApi;
import app.learningmode.PqQuestionsFallbackCallback;
import app.learningmode.PqQuestionsRepository;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Model.PqOptions;
import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PracticeMode extends BaseActivity implements PqQuestionsRepository.PqQuestionsListener {
    public int subId, classId, level, status, quizType, preliType;
    public CircularProgressBar progressBar;
    public TextView questionText, option1Text, option2Text, option3Text, option4Text;
    public ArrayList<Pq_Questions_Result> questionsList;
    public Pq_Questions_Result currentQuestion;
    public TextView rightTV, wrongTV, skipTV, timer_tv, scoreTV;
    public CountDownTimer countDownTimer;
    /**
     * seconds is the per-question time limit. The three tallies feed updateScore and the summary
     * extras.
     */
    public int seconds = 30, correctAns = 0, wrongAns = 0, skipAns = 0;
    /**
     * counter indexes questionsList across every loaded page. pageNo is the page to request next.
     * sec counts timer ticks on the current question and is recorded as the time spent on it.
     */
    public int counter = 0, pageNo = 0, sec=0;
    /**
     * Holds UNATTEMPTED, RIGHT or WRONG for the current question and is stored in its result
     * record. setData resets it to UNATTEMPTED, and checkAnswer changes it.
     */
    public int state = 2;
    /**
     * Sum of sec over finished questions, sent to the summary as "seconds".
     */
    public int total_seconds = 0;
    public String yearId, distId, examId, subject;
    public String selectedAnswer;
    public ProgressBar timeProgress;
    public static final int UNATTEMPTED = 2, WRONG = 0, RIGHT = 1;
    /**
     * isLastPage is set once a page comes back with fewer than 20 questions, which tells setData
     * to submit instead of fetching more.
     */
    public boolean isLastPage, isSkipped;
    public ArrayList<ResultData_Model> result;
    public int userId;
    public Handler handler;
    public String topicName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);
        // FLAG_SECURE keeps the quiz out of screenshots and hides it in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        quizType = getIntent().getIntExtra("type", 0);
        distId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        // Defaults to 10 when the extra is absent. It is read only for type 6.
        preliType = getIntent().getIntExtra("preli_type", 10);
        // A Handler made here is bound to the main thread's looper. It carries only the ten-second
        // auto-advance, which stopTimer removes.
        handler=new Handler();
        result = new ArrayList<>();
        selectedAnswer = "";
        // userId is 0 when no user id has been stored.
        userId=getSharedPreferences("user_and_institute_id",MODE_PRIVATE).getInt("user_id",0);
        rightTV = findViewById(R.id.correctTV);
        wrongTV = findViewById(R.id.wrongTV);
        skipTV = findViewById(R.id.skippedTV);
        scoreTV = findViewById(R.id.scoreTV);
        timer_tv = findViewById(R.id.timerTV);
        timeProgress = findViewById(R.id.timeProgress);
        progressBar = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);
        questionsList = new ArrayList<>();
        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);

        // One timer of 30000 ms ticking every 1000 ms is built once and restarted for each
        // question by setData.
        countDownTimer = new QuestionTimer(this, TimeUnit.SECONDS.toMillis(seconds), 1000);
        fetchQuestions();
    }

    /**
     * Cancels the countdown and drops every callback posted to handler, so a pending
     * AutoAdvanceRunnable cannot later skip a question the user already left.
     */
    public final void stopTimer(){
        countDownTimer.cancel();
        if (handler!=null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the spinner and locks the options while page pageNo is requested. The result comes
     * back to this activity as onQuestionsLoaded or onError.
     */
    public final void fetchQuestions() {
        progressBar.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);
        // Only types 2 to 6 start a load; any other type leaves the spinner showing and the
        // options disabled.
        if (quizType == 3) {
            new PqQuestionsRepository().loadPqByStrings(this, examId, yearId, distId, pageNo, userId);
        } else if (quizType == 4) {
            new PqQuestionsRepository().loadPqByStringsWithImage(this, examId, yearId, distId, subject, pageNo, userId);
        } else if (quizType == 5) {
            new PqQuestionsRepository().loadPqByIds(this, subId,level, pageNo);
        } else if (quizType==2){
            new PqQuestionsRepository().loadPqByIdsWithCount(this, subId, classId, pageNo, status);
        } else if (quizType == 6) {
            // Type 6 calls the API directly and passes the response to a fallback callback that is
            // given a repository and this activity.
            ApiClient.getClient().create(PscGuidanceApi.class)
                    .fetchPreliminaryByType(ApiClient.token, subId, pageNo, userId, preliType)
                    .enqueue(new PqQuestionsFallbackCallback(new PqQuestionsRepository(), this));
        }
    }


    /**
     * display next question
     */
    public final void setData() {
        // Example: after a full first page of 20, counter 20 is past the list, so pageNo becomes 1
        // and a fetch starts. When that page is appended, setData runs again and shows index 20.
        if (questionsList.size() > counter) {
            timer_tv.setText(String.valueOf(seconds));
            state = UNATTEMPTED;
            // sec restarts at 0 so the new question's recorded time counts only its own ticks.
            sec = 0;
            timeProgress.setProgress(100);
            countDownTimer.start();
            currentQuestion = questionsList.get(counter);
            // The two-argument Html.fromHtml exists only from API 24. Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
            }
        } else if (!isLastPage) {
            pageNo++;
            fetchQuestions();
        } else {
            submitExam();
        }
    }

    /**
     * update right, wrong,and score
     */
    public final void updateScore() {
        rightTV.setText(String.valueOf(correctAns));
        wrongTV.setText(String.valueOf(wrongAns));
        skipTV.setText(String.valueOf(skipAns));
        // Each wrong answer costs a third of a mark, and skips cost nothing. Example: 10 right and
        // 3 wrong give 10 - 1 = 9.00. The float divisor keeps 3 / 3f from being cut to an integer.
        // The default locale sets the decimal mark.
        float score = correctAns - (wrongAns / 3f);
        scoreTV.setText(String.format("%.2f", score));
    }

    public void onNextClick(View view) {
        // The countdown is stopped even when the click is then ignored.
        stopTimer();
        // While the next page loads, Next does nothing.
        if (questionsList.size() > 0 && progressBar.getVisibility() != View.VISIBLE) {
            isSkipped = true;
            moveToNextQuestion();
        }
    }

    /**
     * count the answer and, when it is wrong, mark the correct option green
     */
    private boolean checkAnswer(String option) {
        // The tapped option's raw text is compared with the raw answer string, so a match needs
        // both to be identical.
        if (currentQuestion.getAnswer().equals(option)) {
            correctAns++;
            state = RIGHT;
            return true;
        } else {
            wrongAns++;
            state = WRONG;
           // On a wrong answer the first option whose raw text equals the answer is painted green.
           // If none matches, nothing is marked.
           PqOptions options = currentQuestion.getPqOptions();
            if (options.getOption1().equals(currentQuestion.getAnswer())) {
                option1Text.setBackgroundColor(getResources().getColor(R.color.scert_green));
                option1Text.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption2().equals(currentQuestion.getAnswer())) {
                option2Text.setBackgroundColor(getResources().getColor(R.color.scert_green));
                option2Text.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption3().equals(currentQuestion.getAnswer())) {
                option3Text.setBackgroundColor(getResources().getColor(R.color.scert_green));
                option3Text.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption4().equals(currentQuestion.getAnswer())) {
                option4Text.setBackgroundColor(getResources().getColor(R.color.scert_green));
                option4Text.setTextColor(getResources().getColor(R.color.white));
            }
            return false;
        }
    }

    /**
     * highlight corrct option whenever user press an answe
     *
     * @param option the answer of the user
     */
    private void showCorrectAnswer(TextView option) {
        // The option as sent, not its HTML rendering on screen.
        PqOptions options = currentQuestion.getPqOptions();
        // Any view that is not option 1, 2 or 3 maps to option 4.
        String answer = option == option1Text ? options.getOption1() : option == option2Text ? options.getOption2()
                : option == option3Text ? options.getOption3() : options.getOption4();
        selectedAnswer = answer;
        // Stopping the timer keeps onFinish from also advancing. Disabling the options keeps a
        // second tap from being scored again.
        stopTimer();
        setOptionsEnabled(false);
        if (checkAnswer(selectedAnswer)) {
            option.setBackgroundColor(getResources().getColor(R.color.scert_green));
            option.setTextColor(getResources().getColor(R.color.white));
        } else {
            option.setBackgroundColor(getResources().getColor(R.color.red1));
            option.setTextColor(getResources().getColor(R.color.white));
        }
        updateScore();
        // The answered question is recorded here with its RIGHT or WRONG state and elapsed sec.
        // moveToNextQuestion then sees a state other than UNATTEMPTED and does not count it as
        // skipped.
        result.add(new ResultData_Model(currentQuestion.getId(),subId,currentQuestion.getTop_parent(),sec,state,selectedAnswer,null,
                quizType,currentQuestion.getQuestion_type(),userId,topicName,currentQuestion.getQuestion(),currentQuestion.getDescription(),currentQuestion.getPqOptions().getOption1(),currentQuestion.getPqOptions().getOption2(),currentQuestion.getPqOptions().getOption3(),currentQuestion.getPqOptions().getOption4(),currentQuestion.getAnswer()));
        // Moves on by itself after ten seconds. Pressing Next first removes this callback through
        // stopTimer.
        if (handler != null)
            handler.postDelayed(new AutoAdvanceRunnable(PracticeMode.this), 10000);
    }

    @Override
    public void onBackPressed() {
        // Back asks for submission instead of leaving the quiz directly.
        onClickFinish(null);
    }


    /**
     * function to submit the exam
     */
    public final void submitExam(){
        // Submission happens only with a connection. Otherwise the dialog's Ok lets the user try
        // again, and the other button leaves without a summary.
        if (NetworkUtils.isConnected(this)) {
            stopTimer();
            // currentQuestion is null when no question was ever shown, for example when the first
            // page is empty. A question still shown and UNATTEMPTED is counted as skipped before
            // submitting; past the last one, moveToNextQuestion has already counted it.
            if (state == UNATTEMPTED && currentQuestion != null && counter < questionsList.size()) {
                skipAns++;
                result.add(new ResultData_Model(currentQuestion.getId(),subId,currentQuestion.getTop_parent(),sec,state, selectedAnswer,
                        null,
                        quizType,currentQuestion.getQuestion_type(),userId,topicName,
                        currentQuestion.getQuestion(),currentQuestion.getDescription(),currentQuestion.getPqOptions().getOption1(),
                        currentQuestion.getPqOptions().getOption2(),currentQuestion.getPqOptions().getOption3(),
                        currentQuestion.getPqOptions().getOption4(),currentQuestion.getAnswer()));
            }
            // When submitExam is reached through moveToNextQuestion, sec has already been added
            // and reset to 0, so no question's time is counted twice.
            total_seconds += sec;
            // Attended means answered, right or wrong. Skips are sent separately as "missed".
            int attended = wrongAns + correctAns;
            Intent intent = new Intent(PracticeMode.this, PracticeSummary.class);
            intent.putExtra("seconds", total_seconds);
            intent.putExtra("attend", attended);
            intent.putExtra("correct_ans", correctAns);
            intent.putExtra("missed", skipAns);
            intent.putExtra("wrong", wrongAns);
            intent.putExtra("result", result);
            // The summary gets type 3 for type 4 quizzes and the quiz's own type otherwise.
            intent.putExtra("type", quizType==4 ? 3 :quizType);
            startActivity(intent);
            // Finishing here keeps Back on the summary from returning to a quiz that is already
            // submitted.
            finish();
        } else {
            new AlertDialog.Builder(PracticeMode.this)
                    .setTitle("Submission failed")
                    .setMessage("Check your internet connection and resubmit exam")
                    .setPositiveButton("Ok", null)
                    .setNegativeButton("Exit without submission", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopTimer();
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * ask whether to submit the exam
     *
     * @param v clicked view
     */
    public void onClickFinish(View v) {
        // v is not read, so callers pass null.
        new AlertDialog.Builder(PracticeMode.this)
                .setTitle("SUBMIT EXAM")
                .setMessage("Do you want to submit this exam?")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitExam();
                    }
                })
                .show();
    }

    public void onClickBack(View v) {
        onClickFinish(null);
    }

    @Override
    public void onDestroy() {
        // Leaving the screen (or turning it) ends its countdown and any pending auto-advance.
        stopTimer();
        super.onDestroy();
    }

    public final void moveToNextQuestion() {
        // mark question as skipped; past the loaded list (a page that failed to come) the last
        // question is already counted
        if (state == UNATTEMPTED && counter < questionsList.size()) {
            skipAns++;
            result.add(new ResultData_Model(currentQuestion.getId(),subId,currentQuestion.getTop_parent(),sec,state, selectedAnswer,
                    null,
                    quizType,currentQuestion.getQuestion_type(),userId,topicName,
                    currentQuestion.getQuestion(),currentQuestion.getDescription(),currentQuestion.getPqOptions().getOption1(),
                    currentQuestion.getPqOptions().getOption2(),currentQuestion.getPqOptions().getOption3(),currentQuestion.getPqOptions().getOption4(),currentQuestion.getAnswer()));
            updateScore();
        }
        // The current question's time is banked and sec is cleared before the next question or a
        // submit.
        total_seconds += sec;
        sec = 0;
        selectedAnswer="";
        // The counter must advance before setData, which uses it to pick the next question or to
        // fetch or submit. It stays just past the loaded list while the next page is asked again.
        if (counter < questionsList.size())
            counter++;
        // Clears the green and red marks from the question just answered.
        option1Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option1Text.setTextColor(getResources().getColor(R.color.black));
        option2Text.setTextColor(getResources().getColor(R.color.black));
        option3Text.setTextColor(getResources().getColor(R.color.black));
        option4Text.setTextColor(getResources().getColor(R.color.black));
        // Enabled before setData, which disables them again while it fetches the next page.
        setOptionsEnabled(true);
        setData();
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response response) {
        // The spinner is hidden on every reply, which also lets onNextClick act again.
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            if (results.size() > 0) {
                // A short page is taken as the final one. If the final page holds exactly 20, the
                // next fetch returns an empty list, and the else branch submits.
                if (results.size() < 20) {
                    isLastPage = true;
                }
                setOptionsEnabled(true);
                questionsList.addAll(results);
                setData();
            } else {
                submitExam();
            }
        } else {
            // A reply with no list ends the quiz with the questions already loaded, or opens
            // PageNotFound when none were.
            stopTimer();
            if (questionsList.size() > 0)
                submitExam();
            else
                CommonUtils.openActivity(PracticeMode.this, this, PageNotFound.class);
        }
    }

    /**
     * enable or disable option buttons
     *
     * @param enabled true if options must be enabled else false
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);
    }

    /**
     * when some error occured
     *
     * @param message error message
     */
    @Override
    public void onError(String message) {
        progressBar.setVisibility(View.GONE);
        stopTimer();
        if (questionsList.size() > 0) {
            // Undoes the increment made in setData, so the retry asks for the same page. With
            // questions already loaded, the user stays on this screen and can press Next to retry.
            if (pageNo > 0)
                pageNo--;
            Toast.makeText(PracticeMode.this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.openActivity(PracticeMode.this, this, ConnectionFail.class);
        }

    }


    /**
     * triggered when any option is clicked to display whether right or wrong answer
     */
    public View.OnClickListener optionClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each option view routes to showCorrectAnswer with its own TextView.
            switch (v.getId()) {
                case R.id.option1:
                    showCorrectAnswer(option1Text);
                    break;
                case R.id.option2:
                    showCorrectAnswer(option2Text);
                    break;
                case R.id.option3:
                    showCorrectAnswer(option3Text);
                    break;
                case R.id.option4:
                    showCorrectAnswer(option4Text);
                    break;
            }
        }
    };

    /**
     * Posted by showCorrectAnswer for the delayed move. It holds the activity through an explicit
     * field.
     */
    private static class AutoAdvanceRunnable implements Runnable {
        private PracticeMode quiz;

        AutoAdvanceRunnable(PracticeMode quiz) {
            this.quiz = quiz;
        }

        @Override
        public void run() {
            // The question was already recorded as answered, so this call only moves on.
            quiz.moveToNextQuestion();
        }
    }

    /**
     * when time runs out to solve the question
     */
    private class QuestionTimer extends CountDownTimer {
        private PracticeMode quiz;
        private long maxSeconds;

        QuestionTimer(PracticeMode quiz, long totalSeconds, long interval) {
            super(totalSeconds, interval);
            this.quiz = quiz;
            // maxSeconds is 30 for the 30000 ms timer.
            maxSeconds = totalSeconds / 1000L;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // sec counts ticks, not measured time.
            sec++;
            // Example: with 24000 ms left, elapsed is 30 - 24 = 6, the label shows 24, and the bar
            // is 100 - 600 / 30 = 80.
            long elapsedSeconds = this.maxSeconds - millisUntilFinished / 1000L;
            quiz.timer_tv.setText(String.valueOf(millisUntilFinished / 1000L));
            quiz.timeProgress.setProgress(100 - (int) ((elapsedSeconds * 100) / maxSeconds));
        }

        @Override
        public void onFinish() {
            // Time ran out with state still UNATTEMPTED, so moveToNextQuestion records the
            // question as skipped.
            quiz.moveToNextQuestion();
        }

    }
}
