/*
 * Binds multiple-choice questions to practice_item rows, showing each question and its four
 * options either in MathView widgets or as HTML text, and records one answer per question.
 * questions and resultDataList are parallel by index: the ResultData_Model at index i holds
 * q_status (2 unanswered, 1 correct, 0 wrong), the selected option text and the time taken for
 * question i. Taps reach chooseOption1 to chooseOption4 through the Option listener classes, which
 * lock and mark the row, update the counters and the record, then call OnAnswerListener. A Timer
 * started in the constructor ticks elapsedSeconds each second, and each accepted answer takes and
 * resets that count. setShowAll switches between all questions and a snapshot of the unanswered
 * ones.
 */
package app.melvador.ui;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.Options;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicLong;

import katex.hourglass.in.mathlib.MathView;

/**
 * Adapter for the practice question list of the old exam screen.
 */
public class QuestionAdapter extends RecyclerView.Adapter {

    // -------- Fields --------
    public ArrayList<TExamQuestResult> questions;
    /**
     * Holds the unanswered questions, in list order, as of the last setShowAll(false); it is
     * emptied whenever showAll is set to true.
     */
    public final ArrayList<TExamQuestResult> filteredQuestions;
    /**
     * Starts empty, but onBindViewHolder and setShowAll read it by question index, so it must hold
     * one record per question, at the same index, before any row is bound or filtered.
     */
    public final ArrayList<ResultData_Model> resultDataList;
    public final int examType;
    /**
     * Runs ElapsedTimerTask once a second from construction onward.
     */
    public final Timer timer;
    /**
     * Called once per accepted answer, after the counters and the result record are updated.
     */
    public final OnAnswerListener answerListener;
    /**
     * Chooses which list drives getItemCount and the position mapping in onBindViewHolder.
     */
    public boolean showAll = true;
    /**
     * Counts accepted answers, right or wrong; correctCount below counts only those equal to the
     * question's answer.
     */
    public int answeredCount;
    public int correctCount;
    /**
     * Seconds since construction or since the last answer. It is written by the Timer thread and
     * read and reset in one step in chooseOptionN, so no tick is lost between the two.
     */
    public final AtomicLong elapsedSeconds = new AtomicLong();

    // Callback interface
    public interface OnAnswerListener {
        /**
         * Fires after the record and counters are updated, so the listener reads the new totals.
         */
        void onAnswered();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps one inflated practice_item; its views are looked up once in
        // QuestionViewHolder.
        View view = CommonUtils.inflate(parent, R.layout.practice_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;

            // Determine data position based on filter
            int dataPosition = showAll ? position : questions.indexOf(filteredQuestions.get(position));

            // Uses the index in the full list, so a filtered row keeps its original number;
            // filtered position 0 that maps to questions index 4 shows 5.
            viewHolder.questionNo.setText(String.valueOf(dataPosition + 1));

            // Both lists are read at the same index, which is what keeps a question paired with
            // its result record.
            TExamQuestResult question = questions.get(dataPosition);
            ResultData_Model resultData = resultDataList.get(dataPosition);

            // Reset option colours
            viewHolder.option1Button.setTextColor(Color.parseColor("#000000"));
            viewHolder.option2Button.setTextColor(Color.parseColor("#000000"));
            viewHolder.option3Button.setTextColor(Color.parseColor("#000000"));
            viewHolder.option4Button.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
            viewHolder.mathOption4.setTextColor(Color.parseColor("#000000"));
            // Holders are recycled, so checked, colour and enabled state from another question
            // must be cleared before this row is drawn.
            viewHolder.option1Button.setChecked(false);
            viewHolder.option2Button.setChecked(false);
            viewHolder.option3Button.setChecked(false);
            viewHolder.option4Button.setChecked(false);

            // q_status 2 means the question has not been answered yet
            int answeredOption = 0;
            if (resultData.getQ_status() != 2) {
                String selected = resultData.getSelected();
                Options opts = question.getOptions();
                // The stored answer is the option text, so the chosen number is found by comparing
                // strings in order; the first equal option wins, and with no match answeredOption
                // stays 0, which locks the row but highlights nothing.
                if (selected.equals(opts.getOption1()))      answeredOption = 1;
                else if (selected.equals(opts.getOption2())) answeredOption = 2;
                else if (selected.equals(opts.getOption3())) answeredOption = 3;
                else if (selected.equals(opts.getOption4())) answeredOption = 4;
                highlightAnswer(viewHolder, answeredOption);
            } else {
                // Re-enable all options
                viewHolder.option1Layout.setClickable(true);
                viewHolder.option2Layout.setClickable(true);
                viewHolder.option3Layout.setClickable(true);
                viewHolder.option4Layout.setClickable(true);
                viewHolder.option1Button.setEnabled(true);
                viewHolder.option2Button.setEnabled(true);
                viewHolder.option3Button.setEnabled(true);
                viewHolder.option4Button.setEnabled(true);
            }

            // Show question and options based on formula_status
            if (question.getFormula_status() == 1) {
                // Math mode
                viewHolder.mathQuestion.setVisibility(View.VISIBLE);
                viewHolder.questionText.setVisibility(View.GONE);
                viewHolder.mathOption1.setVisibility(View.VISIBLE);
                viewHolder.mathOption2.setVisibility(View.VISIBLE);
                viewHolder.mathOption3.setVisibility(View.VISIBLE);
                viewHolder.mathOption4.setVisibility(View.VISIBLE);

                // In math mode each MathView gets the raw string, and the radio buttons are
                // blanked below so only the math rendering shows.
                viewHolder.mathQuestion.setDisplayText(question.getQuestion());
                viewHolder.mathOption1.setDisplayText(question.getOptions().getOption1());
                viewHolder.mathOption2.setDisplayText(question.getOptions().getOption2());
                viewHolder.mathOption3.setDisplayText(question.getOptions().getOption3());
                viewHolder.mathOption4.setDisplayText(question.getOptions().getOption4());

                // Clear the plain-text option radio buttons
                viewHolder.option1Button.setText("");
                viewHolder.option2Button.setText("");
                viewHolder.option3Button.setText("");
                viewHolder.option4Button.setText("");
            } else {
                // HTML mode
                viewHolder.mathQuestion.setVisibility(View.GONE);
                viewHolder.questionText.setVisibility(View.VISIBLE);
                viewHolder.mathOption1.setVisibility(View.GONE);
                viewHolder.mathOption2.setVisibility(View.GONE);
                viewHolder.mathOption3.setVisibility(View.GONE);
                viewHolder.mathOption4.setVisibility(View.GONE);

                // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists from API 24;
                // older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                    viewHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    viewHolder.questionText.setText(Html.fromHtml(question.getQuestion()));
                    viewHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1()));
                    viewHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2()));
                    viewHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3()));
                    viewHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4()));
                }
            }

            // Load question image if present
            if (question.getImage() != null && question.getImage().length() > 0) {
                viewHolder.questionImage.setVisibility(View.VISIBLE);
                // The image name is appended to a fixed base URL, and Picasso loads it
                // asynchronously with no callback; a null or empty name hides the view instead.
                Picasso.get().load(CommonUtils.newStringBuilder("https://cdn.example/my/uploads/question/").append(question.getImage()).toString())
                        .into(viewHolder.questionImage, null);
            } else {
                viewHolder.questionImage.setVisibility(View.GONE);
            }

            // Set option click listeners only for unanswered questions
            if (resultData.getQ_status() == 2) {
                // Listeners are attached only for unanswered rows; answered rows were made
                // non-clickable by highlightAnswer, and each chooseOption method rechecks q_status
                // anyway.
                viewHolder.option1Layout.setOnClickListener(new Option1LayoutClickListener(this, question, viewHolder, resultData));
                viewHolder.mathOpt1Overlay.setOnClickListener(new Option1OverlayClickListener(this, question, viewHolder, resultData));
                viewHolder.option2Layout.setOnClickListener(new Option2LayoutClickListener(this, question, viewHolder, resultData));
                viewHolder.mathOpt2Overlay.setOnClickListener(new Option2OverlayClickListener(this, question, viewHolder, resultData));
                viewHolder.option3Layout.setOnClickListener(new Option3LayoutClickListener(this, question, viewHolder, resultData));
                viewHolder.mathOpt3Overlay.setOnClickListener(new Option3OverlayClickListener(this, question, viewHolder, resultData));
                viewHolder.option4Layout.setOnClickListener(new Option4LayoutClickListener(this, question, viewHolder, resultData));
                viewHolder.mathOpt4Overlay.setOnClickListener(new Option4OverlayClickListener(this, question, viewHolder, resultData));
            }
        }

    @Override

    public int getItemCount() {
        // When filtered, the count is the snapshot size, so rows answered since the last
        // setShowAll(false) stay in the list.
        return showAll ? questions.size() : filteredQuestions.size();
    }

    // -------- Internal ViewHolder --------
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Plain-text widgets: question text and four radio buttons, each inside a clickable row
         * layout.
         */
        public TextView questionNo;
        public TextView questionText;
        public RadioButton option1Button;
        public RadioButton option2Button;
        public RadioButton option3Button;
        public RadioButton option4Button;
        public MathView mathQuestion;
        public ImageView questionImage;
        public LinearLayout option1Layout;
        public LinearLayout option2Layout;
        public LinearLayout option3Layout;
        public LinearLayout option4Layout;

        // Math options and the overlays that take their clicks
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;
        public TextView mathOpt1Overlay;
        public TextView mathOpt2Overlay;
        public TextView mathOpt3Overlay;
        public TextView mathOpt4Overlay;

        /**
         * Looks up every child view once, so binds only set values on cached references.
         */
        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionNo = itemView.findViewById(R.id.q_no);
            questionText = itemView.findViewById(R.id.question);
            option1Button = itemView.findViewById(R.id.option1);
            option2Button = itemView.findViewById(R.id.option2);
            option3Button = itemView.findViewById(R.id.option3);
            option4Button = itemView.findViewById(R.id.option4);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            option1Layout = itemView.findViewById(R.id.option1Lyt);
            option2Layout = itemView.findViewById(R.id.option2Lyt);
            option3Layout = itemView.findViewById(R.id.option3Lyt);
            option4Layout = itemView.findViewById(R.id.option4Lyt);

            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
            mathOpt4Overlay = itemView.findViewById(R.id.mathOpt4Overlay);
            mathOpt3Overlay = itemView.findViewById(R.id.mathOpt3Overlay);
            mathOpt2Overlay = itemView.findViewById(R.id.mathOpt2Overlay);
            mathOpt1Overlay = itemView.findViewById(R.id.mathOpt1Overlay);
        }
    }

    // -------- Answer selection --------
    public final void highlightAnswer(QuestionViewHolder viewHolder, int selectedOption) {
        // Lock all option rows and overlays
        viewHolder.option1Layout.setClickable(false);
        viewHolder.option2Layout.setClickable(false);
        viewHolder.option3Layout.setClickable(false);
        viewHolder.option4Layout.setClickable(false);
        viewHolder.mathOpt1Overlay.setClickable(false);
        viewHolder.mathOpt2Overlay.setClickable(false);
        viewHolder.mathOpt3Overlay.setClickable(false);
        viewHolder.mathOpt4Overlay.setClickable(false);

        // Mark the chosen option and disable the others
        switch (selectedOption) {
            // Each case colours the chosen option green in both its radio button and MathView,
            // checks it, and disables the other three buttons; a value outside 1 to 4, such as 0,
            // matches no case and leaves only the locking above.
            case 1:
                viewHolder.option1Button.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.option1Button.setChecked(true);
                viewHolder.option1Button.setEnabled(true);
                viewHolder.option2Button.setEnabled(false);
                viewHolder.option3Button.setEnabled(false);
                viewHolder.option4Button.setEnabled(false);
                break;
            case 2:
                viewHolder.option2Button.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.option2Button.setChecked(true);
                viewHolder.option2Button.setEnabled(true);
                viewHolder.option4Button.setEnabled(false);
                viewHolder.option3Button.setEnabled(false);
                viewHolder.option1Button.setEnabled(false);
                break;
            case 3:
                viewHolder.option3Button.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.option3Button.setChecked(true);
                viewHolder.option3Button.setEnabled(true);
                viewHolder.option2Button.setEnabled(false);
                viewHolder.option4Button.setEnabled(false);
                viewHolder.option1Button.setEnabled(false);
                break;
            case 4:
                viewHolder.option4Button.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
                viewHolder.option4Button.setChecked(true);
                viewHolder.option4Button.setEnabled(true);
                viewHolder.option2Button.setEnabled(false);
                viewHolder.option3Button.setEnabled(false);
                viewHolder.option1Button.setEnabled(false);
                break;
        }
    }

    /**
     * Starts with zero counts and an empty result list, and the timer starts at once, so the first
     * answer's time counts from construction.
     */
    public QuestionAdapter(ArrayList<TExamQuestResult> questions, int examType, OnAnswerListener answerListener) {
        this.questions = questions;
        this.filteredQuestions = new ArrayList<>();
        this.examType = examType;
        this.answerListener = answerListener;
        this.answeredCount = 0;
        this.correctCount = 0;
        this.resultDataList = new ArrayList<>();

        // Counts the seconds spent on the current question
        this.timer = new Timer();
        // First tick after 1 ms, then every 1000 ms; fixed-rate scheduling runs missed ticks late,
        // so a 3-second stall still adds 3 to the count.
        this.timer.scheduleAtFixedRate(new ElapsedTimerTask(this), 1, 1000);
    }

    /**
     * Handles option 1 only while q_status is 2, so double taps or stale listeners change nothing.
     * The row is locked and marked first; then the option text is stored, compared with the
     * answer, and the counters and q_status are set. Example: answer "12" and option 1 "12" gives
     * correctCount +1, answeredCount +1, q_status 1.
     */
    public final void chooseOption1(TExamQuestResult question, QuestionViewHolder viewHolder, ResultData_Model resultData) {
        if (resultData.getQ_status() == 2) {
            String userAnswer = question.getOptions().getOption1();
            highlightAnswer(viewHolder, 1);
            resultData.setSelected(userAnswer);
            // The option text is the receiver of equals, so it must not be null.
            if (userAnswer.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                resultData.setQ_status(1);
            } else {
                answeredCount++;
                resultData.setQ_status(0);
            }
            // getAndSet reads and zeroes in one step, so a timer tick between the two is not lost;
            // the value is seconds since the previous answer, not since this row was shown.
            resultData.setTime_taken(elapsedSeconds.getAndSet(0L));
            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as chooseOption1, using the second option's text and highlight number 2.
     */
    public final void chooseOption2(TExamQuestResult question, QuestionViewHolder viewHolder, ResultData_Model resultData) {
        if (resultData.getQ_status() == 2) {
            String userAnswer = question.getOptions().getOption2();
            highlightAnswer(viewHolder, 2);
            resultData.setSelected(userAnswer);
            if (userAnswer.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                resultData.setQ_status(1);
            } else {
                answeredCount++;
                resultData.setQ_status(0);
            }
            resultData.setTime_taken(elapsedSeconds.getAndSet(0L));
            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as chooseOption1, using the third option's text and highlight number 3.
     */
    public final void chooseOption3(TExamQuestResult question, QuestionViewHolder viewHolder, ResultData_Model resultData) {
        if (resultData.getQ_status() == 2) {
            String userAnswer = question.getOptions().getOption3();
            highlightAnswer(viewHolder, 3);
            resultData.setSelected(userAnswer);
            if (userAnswer.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                resultData.setQ_status(1);
            } else {
                answeredCount++;
                resultData.setQ_status(0);
            }
            resultData.setTime_taken(elapsedSeconds.getAndSet(0L));
            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as chooseOption1, using the fourth option's text and highlight number 4.
     */
    public final void chooseOption4(TExamQuestResult question, QuestionViewHolder viewHolder, ResultData_Model resultData) {
        if (resultData.getQ_status() == 2) {
            String userAnswer = question.getOptions().getOption4();
            highlightAnswer(viewHolder, 4);
            resultData.setSelected(userAnswer);
            if (userAnswer.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                resultData.setQ_status(1);
            } else {
                answeredCount++;
                resultData.setQ_status(0);
            }
            resultData.setTime_taken(elapsedSeconds.getAndSet(0L));
            answerListener.onAnswered();
        }
    }

    /**
     * Shows all questions, or only the unanswered ones when showAll is false.
     */
    public void setShowAll(boolean showAll) {
        // The filter is a snapshot rebuilt only here, from each record's current q_status.
        this.showAll = showAll;
        this.filteredQuestions.clear();
        if (!showAll) {
            for (int i = 0; i < questions.size(); i++) {
                // Index i is read in both lists, relying on their parallel order.
                if (resultDataList.get(i).getQ_status() == 2) {
                    filteredQuestions.add(questions.get(i));
                }
            }
        }
        // The whole list is rebound, because both item count and position mapping may have
        // changed.
        notifyDataSetChanged();
    }
}
