/*
 * Runs a timed multiple-choice practice screen. It reads query parameters from the launching
 * intent, requests pages of questions through the loader that `type` selects, and shows the
 * questions one at a time, each with its own countdown. Loaded pages pile up in `questions` while
 * `questionIndex` points at the one on screen. When the index runs past the end, showQuestion asks
 * for the next `pageNumber` unless a short page has already marked the last one. Results come back
 * to this activity through onQuestionsLoaded or onError. Every move stops the timer first, then
 * resetOptionStyles restyles the options and calls showQuestion.
 */
package com.alsavia.pscguidance.Home.LearningMode;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.learningmode.AutoAdvanceTask;
import app.learningmode.HintClickListener;
import app.learningmode.LearningCountDownTimer;
import app.learningmode.LearningOptionClickListener;
import app.learningmode.PqQuestionsFallbackCallback;
import app.learningmode.PqQuestionsRepository;

import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.ConnectionFail;
import com.alsavia.pscguidance.Model.PqOptions;
import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.PageNotFound;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;

/**
 * Acts as its own load listener: each repository in loadQuestions is handed `this`, so every page
 * result returns to onQuestionsLoaded or onError.
 */
public class LearningMode extends BaseActivity implements PqQuestionsRepository.PqQuestionsListener {
    /**
     * Filled from intent extras in onCreate, with 0 when an extra is absent, except preliType,
     * which defaults to 10. userId comes from shared preferences. Which of these a request uses
     * depends on `type`.
     */
    public int subjectId, classId, status, level, type, userId, preliType;
    /**
     * getStringExtra gives null for an absent key. These values are only sent by the type 3 and
     * type 4 loaders.
     */
    public String pqDistId, pqExamId , pqYearId , subject;
    public TextView timerText;
    public ProgressBar timeProgress;
    public CircularProgressBar progressBar;
    /**
     * Each question and option has two forms: plain text views for ordinary questions, and layouts
     * holding MathViews for formula questions. showQuestion shows one set and hides the other.
     */
    public TextView questionText, option1Text, option2Text, option3Text, option4Text;
    public RelativeLayout option1Layout, option2Layout, option3Layout, option4Layout;
    public MathView questionMath, optionMath1, optionMath2, optionMath3, optionMath4;
    public View hideLayout1, hideLayout2, hideLayout3, hideLayout4;
    public ImageButton hintButton;
    /**
     * Pages are appended, never replaced, so Previous can step back into questions from earlier
     * pages.
     */
    public ArrayList<Pq_Questions_Result> questions;
    /**
     * questionIndex can briefly equal questions.size() after a move past the end. timeLimit is in
     * seconds and sets both the timer label reset and the countdown length, so 30 becomes 30000
     * ms.
     */
    public int questionIndex = 0, pageNumber = 0, timeLimit = 30;
    /**
     * reachedLastPage turns true once a page with fewer than 20 items arrives, and it is never
     * reset.
     */
    public boolean reachedLastPage = false, answered = false;
    /**
     * Created in onCreate and used for the delayed auto-advance; stopTimer clears everything
     * posted to it.
     */
    public Handler handler;
    public CountDownTimer countDownTimer;
    public Pq_Questions_Result currentQuestion;
    /**
     * Built by the field initializer before onCreate runs. The same instance is attached to all
     * twelve option views: four text views, four layouts and four hide layouts.
     */
    public View.OnClickListener optionClickListener = new LearningOptionClickListener(this);
    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> body, Pq_Questions_Response response) {
        progressBar.setVisibility(View.GONE);
        if(body != null) {
            if(body.size() > 0) {

                // A page size of 20 is assumed. With pages of 20 and then 7, moving past question
                // 27 finishes the screen. If the last page holds exactly 20, one more request is
                // sent, and its empty result finishes the screen.
                if (body.size() < 20) {
                    reachedLastPage = true;
                }
                // Re-enables the options that loadQuestions disabled while the request ran.
                setOptionsEnabled(true);
                questions.addAll(body);

                showQuestion();
                return;
            } else {
                stopTimer();
            }
        }else {
            stopTimer();
            if(questions.size() <= 0 ) {
                CommonUtils.openActivity(this, this, PageNotFound.class);
                return;
            }
        }
        finish();
    }

    /**
     * Only the text views and the math layouts change here; the MathViews and hide layouts keep
     * their state.
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);
        option1Layout.setEnabled(enabled);
        option2Layout.setEnabled(enabled);
        option3Layout.setEnabled(enabled);
        option4Layout.setEnabled(enabled);
    }

    @Override
    public void onError(String message) {
        // When nothing has loaded yet, this opens ConnectionFail and leaves this activity open.
        // Otherwise it keeps the loaded questions and shows a toast.
        progressBar.setVisibility(View.GONE);
        stopTimer();
        if(questions.size() > 0) {
            // showQuestion raises pageNumber before it requests a page, and the move past the end
            // raised questionIndex. Stepping both back here means the next move past the end asks
            // for the same page again and shows its first question. For example, if page 2 fails,
            // pageNumber goes back to 1 and the next advance requests 2 again.
            if(pageNumber > 0) {
                pageNumber--;
                questionIndex--;
            }
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.openActivity(this, this, ConnectionFail.class);
        }
    }

    /**
     * handler.removeCallbacksAndMessages(null) removes every pending post, including a scheduled
     * auto-advance. countDownTimer is built in onCreate before the first loadQuestions, so every
     * callback path finds it set.
     */
    public final void stopTimer() {
        countDownTimer.cancel();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * If the index is inside the list, this resets the timer display, restarts the countdown and
     * renders the current question. Otherwise it fetches the next page or finishes.
     */
    public final void showQuestion() {
        if(questions.size() > questionIndex) {
            timerText.setText(String.valueOf(timeLimit));
            timeProgress.setProgress(100);
            // Starts the full countdown for this question. Callers stop the previous countdown
            // first through stopTimer.
            countDownTimer.start();

            currentQuestion = questions.get(questionIndex);
            // Only formula_status 1 renders through the MathViews; any other value uses HTML in
            // the text views.
            if(currentQuestion.getFormula_status() == 1) {
                questionMath.setVisibility(View.VISIBLE);
                option1Layout.setVisibility(View.VISIBLE);
                option2Layout.setVisibility(View.VISIBLE);
                option3Layout.setVisibility(View.VISIBLE);
                option4Layout.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                option1Text.setVisibility(View.GONE);
                option2Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
                option4Text.setVisibility(View.GONE);

                questionMath.setDisplayText(currentQuestion.getQuestion());
                // The option MathView colors are set in resetOptionStyles and checkAnswer, not
                // here.
                questionMath.setTextColor(getResources().getColor(R.color.white));
                optionMath1.setDisplayText(currentQuestion.getPqOptions().getOption1());
                optionMath2.setDisplayText(currentQuestion.getPqOptions().getOption2());
                optionMath3.setDisplayText(currentQuestion.getPqOptions().getOption3());
                optionMath4.setDisplayText(currentQuestion.getPqOptions().getOption4());
            } else {
                questionMath.setVisibility(View.GONE);
                option1Layout.setVisibility(View.GONE);
                option2Layout.setVisibility(View.GONE);
                option3Layout.setVisibility(View.GONE);
                option4Layout.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);
                option1Text.setVisibility(View.VISIBLE);
                option2Text.setVisibility(View.VISIBLE);
                option3Text.setVisibility(View.VISIBLE);
                option4Text.setVisibility(View.VISIBLE);

                // The Html.fromHtml overload with flags exists from API 24; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(),
                            Html.FROM_HTML_MODE_COMPACT));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(),
                            Html.FROM_HTML_MODE_COMPACT));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(),
                            Html.FROM_HTML_MODE_COMPACT));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(),
                            Html.FROM_HTML_MODE_COMPACT));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(),
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));

                }

            }
            // The hint shows only for a non-null, non-empty description. A fresh listener is
            // attached for every question.
            hintButton.setVisibility(currentQuestion.getDescription() == null ||
                    currentQuestion.getDescription().length() <= 0 ? View.GONE : View.VISIBLE);
            hintButton.setOnClickListener(new HintClickListener(this));
        } else {
            // For example, with 20 questions loaded and the index at 20, pageNumber goes from 0 to
            // 1 and loadQuestions runs. When that page arrives, onQuestionsLoaded appends it and
            // showQuestion displays index 20.
            if(!reachedLastPage) {
                pageNumber ++;
                loadQuestions();
            } else {
                finish();
            }

        }
    }

    /**
     * Undoes the highlight that checkAnswer applies, then shows the question at the current index
     * and enables the options. The text views get their drawable back because checkAnswer replaced
     * it with a plain color.
     */
    public final void resetOptionStyles() {
        option1Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        option1Text.setTextColor(getResources().getColor(R.color.black));
        option2Text.setTextColor(getResources().getColor(R.color.black));
        option3Text.setTextColor(getResources().getColor(R.color.black));
        option4Text.setTextColor(getResources().getColor(R.color.black));

        option1Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        optionMath1.setTextColor(getResources().getColor(R.color.black));
        optionMath2.setTextColor(getResources().getColor(R.color.black));
        optionMath3.setTextColor(getResources().getColor(R.color.black));
        optionMath4.setTextColor(getResources().getColor(R.color.black));

        showQuestion();
        setOptionsEnabled(true);
    }

    /**
     * Shows the spinner and disables the options, then picks a loader by type. Type 3 sends string
     * ids, 4 adds the subject, 5 sends subject and level, 2 sends subject, class and status, and 6
     * calls the API directly. For any other type no request is sent.
     */
    public final void loadQuestions() {

        progressBar.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);
        if(type == 3) {
            new PqQuestionsRepository().loadPqByStrings(this,pqExamId,pqYearId,pqDistId,pageNumber,userId);
        }else if(type == 4) {
            new PqQuestionsRepository().loadPqByStringsWithImage(this,pqExamId,pqYearId,pqDistId,subject,pageNumber,userId);
        } else if(type == 5){
            new PqQuestionsRepository().loadPqByIds(this,subjectId,level, pageNumber);
        } else if(type == 2){
            new PqQuestionsRepository().loadPqByIdsWithCount(this,subjectId,classId,pageNumber,status);
        }else if(type == 6){
            PqQuestionsRepository repository = new PqQuestionsRepository();
            // Builds the preliminary request with the shared ApiClient token. Its callback
            // receives both a repository and this activity.
            ApiClient.getClient().create(PscGuidanceApi.class)
                    .fetchPreliminaryByType(ApiClient.token, subjectId, pageNumber, userId, preliType)
                    .enqueue(new PqQuestionsFallbackCallback(repository, this));
        }


    }

    /**
     * The index may step past the loaded list here. showQuestion, reached through
     * resetOptionStyles, then loads the next page; while it loads, Next does nothing.
     */
    public void onNextClick(View view) {
        stopTimer();
        // The spinner's visibility serves as the busy flag: Next only moves when questions exist
        // and no page is loading.
        if(questions.size() > 0 && progressBar.getVisibility() != View.VISIBLE) {
            answered = true;
            questionIndex ++;
            resetOptionStyles();
        }
    }

    /**
     * Unlike Next, this does not check for a running load. At the first question the timer is
     * still stopped and nothing else changes.
     */
    public void onPreviousClick(View view) {
        stopTimer();
        if(questions.size() > 0) {
            answered = true;
            if(questionIndex > 0) {
                questionIndex--;
                resetOptionStyles();
            }
        }
    }

    /**
     * Finishing leads to onDestroy, which stops the timer.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen ends its countdown and any pending auto-advance.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        subjectId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        preliType = getIntent().getIntExtra("preli_type",10);

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here.
        handler = new Handler();
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);

        timerText = findViewById(R.id.timerTV);
        timeProgress = findViewById(R.id.timeProgress);
        progressBar = findViewById(R.id.progress);

        questionText = findViewById(R.id.question);
        questionMath = findViewById(R.id.mathQuestion);

        hintButton = findViewById(R.id.hint_icon);

        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);

        option1Layout = findViewById(R.id.mathOption1Lyt);
        option2Layout = findViewById(R.id.mathOption2Lyt);
        option3Layout = findViewById(R.id.mathOption3Lyt);
        option4Layout = findViewById(R.id.mathOption4Lyt);

        optionMath1 = findViewById(R.id.mathOption1);
        optionMath2 = findViewById(R.id.mathOption2);
        optionMath3 = findViewById(R.id.mathOption3);
        optionMath4 = findViewById(R.id.mathOption4);

        hideLayout1 = findViewById(R.id.mathHideLyt1);
        hideLayout2 = findViewById(R.id.mathHideLyt2);
        hideLayout3 = findViewById(R.id.mathHideLyt3);
        hideLayout4 = findViewById(R.id.mathHideLyt4);

        optionMath1.setClickable(false);
        optionMath1.setFocusable(false);

        questions = new ArrayList<>();

        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);
        option1Layout.setOnClickListener(optionClickListener);
        option2Layout.setOnClickListener(optionClickListener);
        option3Layout.setOnClickListener(optionClickListener);
        option4Layout.setOnClickListener(optionClickListener);
        hideLayout1.setOnClickListener(optionClickListener);
        hideLayout2.setOnClickListener(optionClickListener);
        hideLayout3.setOnClickListener(optionClickListener);
        hideLayout4.setOnClickListener(optionClickListener);

        // Runs for 30000 ms and ticks every 1000 ms. It is built before loadQuestions so that
        // stopTimer and showQuestion find it set.
        countDownTimer = new LearningCountDownTimer(this, TimeUnit.SECONDS.toMillis(timeLimit), 1000L);

        loadQuestions();
    }

    /**
     * Compares the answer string with the selected text using exact, case-sensitive equals. On a
     * wrong pick, the first option whose text equals the answer is highlighted; if no option
     * matches, nothing is highlighted. For example, with answer "Delhi", options "Mumbai" and
     * "Delhi", and "Mumbai" selected, option 2 turns green and the method returns false.
     */
    public static boolean checkAnswer(LearningMode instance, String selectedAnswer) {

        if(instance.currentQuestion.getAnswer().equals(selectedAnswer)) {
            return true;
        } else {

            // Highlight the correct option when the selected one is wrong
            PqOptions options = instance.currentQuestion.getPqOptions();
            if(options.getOption1().equals(instance.currentQuestion.getAnswer())) {
                instance.option1Text.setBackgroundColor(instance.getResources().getColor(R.color.scert_green));
                instance.option1Text.setTextColor(instance.getResources().getColor(R.color.white));

                instance.option1Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                instance.optionMath1.setTextColor(instance.getResources().getColor(R.color.white));
            } else if(options.getOption2().equals(instance.currentQuestion.getAnswer())) {
                instance.option2Text.setBackgroundColor(instance.getResources().getColor(R.color.scert_green));
                instance.option2Text.setTextColor(instance.getResources().getColor(R.color.white));

                instance.option2Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                instance.optionMath2.setTextColor(instance.getResources().getColor(R.color.white));
            } else if(options.getOption3().equals(instance.currentQuestion.getAnswer())) {
                instance.option3Text.setBackgroundColor(instance.getResources().getColor(R.color.scert_green));
                instance.option3Text.setTextColor(instance.getResources().getColor(R.color.white));

                instance.option3Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                instance.optionMath3.setTextColor(instance.getResources().getColor(R.color.white));
            } else if(options.getOption4().equals(instance.currentQuestion.getAnswer())) {
                instance.option4Text.setBackgroundColor(instance.getResources().getColor(R.color.scert_green));
                instance.option4Text.setTextColor(instance.getResources().getColor(R.color.white));

                instance.option4Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                instance.optionMath4.setTextColor(instance.getResources().getColor(R.color.white));
            }
            return false;
        }
    }

    /**
     * Posts the auto-advance 10000 ms later. stopTimer removes it if the user moves first, and
     * nothing is posted while handler is null.
     */
    public static void scheduleDelayed(LearningMode instance) {
        if(instance.handler != null) {
            instance.handler.postDelayed(new AutoAdvanceTask(instance), 10000L);
        }
    }

    public static void haltTimer(LearningMode instance) {
        instance.stopTimer();
    }
    /**
     * Same move as Next but without its guard or stopTimer. Stepping past the end here also
     * triggers a page load through showQuestion.
     */
    public static void advanceQuestion(LearningMode instance) {
        instance.questionIndex++;
        instance.resetOptionStyles();
    }
    /**
     * Returns the value just assigned.
     */
    public static boolean setAnswered(LearningMode instance, boolean answered) {
        return instance.answered = answered;
    }
    /**
     * These accessors return the live view objects and fields, so changes made through them show
     * on screen at once.
     */
    public static TextView getTimerText(LearningMode instance) {
        return instance.timerText;
    }
    public static int getTimeLimit(LearningMode instance) {
        return instance.timeLimit;
    }
    public static ProgressBar getTimeProgress(LearningMode instance) {
        return instance.timeProgress;
    }
    public static void applyOptionsEnabled(LearningMode instance, boolean enabled) {
        instance.setOptionsEnabled(enabled);
    }
    public static boolean isAnswered(LearningMode instance) {
        return instance.answered;
    }
    public static Pq_Questions_Result getCurrentQuestion(LearningMode instance) {
        return instance.currentQuestion;
    }
    public static TextView getOption1TextView(LearningMode instance) {
        return instance.option1Text;
    }
    public static TextView getOption2TextView(LearningMode instance) {
        return instance.option2Text;
    }
    public static TextView getOption3TextView(LearningMode instance) {
        return instance.option3Text;
    }
    public static TextView getOption4TextView(LearningMode instance) {
        return instance.option4Text;
    }
    public static RelativeLayout getOption1Layout(LearningMode instance) {
        return instance.option1Layout;
    }
    public static RelativeLayout getOption2Layout(LearningMode instance) {
        return instance.option2Layout;
    }
    public static RelativeLayout getOption3Layout(LearningMode instance) {
        return instance.option3Layout;
    }
    public static RelativeLayout getOption4Layout(LearningMode instance) {
        return instance.option4Layout;
    }

}
