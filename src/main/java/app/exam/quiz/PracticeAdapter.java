/*
 * Binds a list of four-option questions to RecyclerView rows and records the user's single answer
 * per question in a parallel results list at the same index. Each bind reads questions and results
 * by that index, so results needs one entry per question before the first bind. A tap routes
 * through selectOption1 to selectOption4, which mark the result, update answeredCount and
 * correctCount, store the time from elapsedSeconds and notify OnAnswerListener. setShowAll
 * switches between every question and only those still at status 2.
 */
package app.exam.quiz;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.Options;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.Model.TExamQuestResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicLong;

import com.squareup.picasso.Picasso;
import katex.hourglass.in.mathlib.MathView;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to the inner
 * ViewHolder made by onCreateViewHolder.
 */
public class PracticeAdapter extends RecyclerView.Adapter {
    /**
     * Full question list; its indices are the indices into results and give the number shown on
     * each row (index + 1).
     */
    public ArrayList<TExamQuestResult> questions;
    /**
     * Unanswered questions in question order, rebuilt only by setShowAll and read only while
     * showAll is false. Answering a question does not remove it, so it stays listed until
     * setShowAll runs again.
     */
    public ArrayList<TExamQuestResult> filteredQuestions;
    /**
     * Starts empty here, so the caller must add one entry per question before binding, or
     * results.get throws IndexOutOfBoundsException.
     */
    public ArrayList<ResultData_Model> results;
    public OnAnswerListener answerListener;
    public int startIndex;
    public Timer timer;
    /**
     * Incremented once per accepted answer, right or wrong; correctCount rises only when the
     * chosen text equals the question's answer.
     */
    public int answeredCount;
    public int correctCount;
    /**
     * Copied into the answered result's time_taken and reset to zero in one step, so each answer
     * records only its own share and no tick of the Timer thread is lost between the two.
     */
    public final AtomicLong elapsedSeconds = new AtomicLong();
    /**
     * setShowAll rebuilds filteredQuestions alongside this flag; setting the field directly leaves
     * the old filter and row count in place.
     */
    public boolean showAll = true;
    public boolean showAnswers;

    public PracticeAdapter(ArrayList<TExamQuestResult> questions, int startIndex, OnAnswerListener listener,
                           boolean showAnswers) {
        this.questions = questions;
        this.filteredQuestions = new ArrayList<>();
        this.startIndex = startIndex;
        this.answerListener = listener;
        this.answeredCount = 0;
        this.correctCount = 0;
        this.results = new ArrayList<>();
        this.timer = new Timer();
        // Schedules ExamCounterTask on the new Timer's own thread, first after 1 ms and then every
        // 1000 ms, so it runs from construction rather than from the first bind.
        timer.scheduleAtFixedRate(new ExamCounterTask(this), 1, 1000);
        this.showAnswers = showAnswers;
    }

    /**
     * Inflates practice_item without attaching it (false), since RecyclerView attaches the row
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.practice_item, viewGroup, false);

        return new ViewHolder(itemView);
    }

    /**
     * Holders are reused between rows, so every bind first resets colours and checks, then
     * restores the state stored in the result for that question.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int index) {
        final ViewHolder holder = (ViewHolder) vh;
        int qIndex = index;

        // When filtered, a row index counts only unanswered questions, so it is translated back.
        // With questions A, B, C and only B answered, filteredQuestions is A, C, and row 1 maps to
        // C, qIndex 2, shown as 3. indexOf finds the first equal element, so equal duplicate
        // questions map to the first one's index.
        if (!showAll) {
            TExamQuestResult question = filteredQuestions.get(index);
            qIndex = questions.indexOf(question);
        }

        holder.questionNumberView.setText(String.valueOf(qIndex + 1));
        final TExamQuestResult question = questions.get(qIndex);
        // This result object is captured by the click listeners below, which change it in place.
        final ResultData_Model result = results.get(qIndex);

        // Back to black for every option, clearing a highlight left by the question this holder
        // showed before.
        holder.option1Radio.setTextColor(Color.parseColor("#000000"));
        holder.option2Radio.setTextColor(Color.parseColor("#000000"));
        holder.option3Radio.setTextColor(Color.parseColor("#000000"));
        holder.option4Radio.setTextColor(Color.parseColor("#000000"));

        holder.option1Math.setTextColor(Color.parseColor("#000000"));
        holder.option3Math.setTextColor(Color.parseColor("#000000"));
        holder.option2Math.setTextColor(Color.parseColor("#000000"));
        holder.option4Math.setTextColor(Color.parseColor("#000000"));

        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(false);

        /*Status 2 means not answered yet; otherwise show the selected option*/
        if (result.getQ_status() != 2) {
            // getSelected must be non-null here, or equals throws a NullPointerException.
            String selectedOption = result.getSelected();
            Options opt = question.getOptions();
            int optionNumber;

            // Options are compared in order from 1 to 4 and the first equal text wins, so
            // identical option texts always highlight the lower number.
            if (selectedOption.equals(opt.getOption1())) {
                optionNumber = 1;
            } else if (selectedOption.equals(opt.getOption2())) {
                optionNumber = 2;
            } else if (selectedOption.equals(opt.getOption3())) {
                optionNumber = 3;
            } else if (selectedOption.equals(opt.getOption4())) {
                optionNumber = 4;
            } else {
                // No option matches: highlightAnswer still makes every option unclickable, but it
                // colours and checks none.
                optionNumber = 0;
            }

            highlightAnswer(holder, optionNumber);
        } else {
            // Re-enables what highlightAnswer disabled when this holder last showed an answered
            // question.
            holder.option1Layout.setClickable(true);
            holder.option2Layout.setClickable(true);
            holder.option3Layout.setClickable(true);
            holder.option4Layout.setClickable(true);
            holder.option1Overlay.setClickable(true);
            holder.option2Overlay.setClickable(true);
            holder.option3Overlay.setClickable(true);
            holder.option4Overlay.setClickable(true);
            holder.option1Radio.setEnabled(true);
            holder.option2Radio.setEnabled(true);
            holder.option3Radio.setEnabled(true);
            holder.option4Radio.setEnabled(true);
        }

        /*Display question*/
        if (question.getFormula_status() == 1) {
            // Formula status 1 renders the question and options through MathView and hides the
            // plain question TextView.
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.questionView.setVisibility(View.GONE);
            holder.option1Math.setVisibility(View.VISIBLE);
            holder.option2Math.setVisibility(View.VISIBLE);
            holder.option3Math.setVisibility(View.VISIBLE);
            holder.option4Math.setVisibility(View.VISIBLE);
            holder.questionMath.setDisplayText(question.getQuestion());
            holder.option1Math.setDisplayText(question.getOptions().getOption1());
            holder.option2Math.setDisplayText(question.getOptions().getOption2());
            holder.option3Math.setDisplayText(question.getOptions().getOption3());
            holder.option4Math.setDisplayText(question.getOptions().getOption4());
            // Radio labels are blanked so the option text appears only in the MathView.
            holder.option1Radio.setText("");
            holder.option2Radio.setText("");
            holder.option3Radio.setText("");
            holder.option4Radio.setText("");
        } else {
            holder.questionMath.setVisibility(View.GONE);
            holder.questionView.setVisibility(View.VISIBLE);
            holder.option1Math.setVisibility(View.GONE);
            holder.option2Math.setVisibility(View.GONE);
            holder.option3Math.setVisibility(View.GONE);
            holder.option4Math.setVisibility(View.GONE);

            // From API 24 the mode argument is passed; older versions use the one-argument
            // fromHtml, which is deprecated on newer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionView.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                holder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                holder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                holder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.questionView.setText(Html.fromHtml(question.getQuestion()));
                holder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1()));
                holder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2()));
                holder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3()));
                holder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4()));
            }
        }

        /*Display image*/
        if(question.getImage() != null && question.getImage().length() > 0) {
            // A non-empty image name is appended to a fixed base path to build the URL. A null or
            // empty name hides the view, so a reused row shows no earlier picture.
            holder.questionImage.setVisibility(View.VISIBLE);
            String imgUrl = new StringBuilder("https://content.example/my/uploads/question/")
                    .append(question.getImage()).toString();
            // Picasso loads the image asynchronously; the null argument means no callback on
            // success or error.
            Picasso.get().load(imgUrl).into(holder.questionImage, null);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }

        // Listeners are attached only for unanswered questions. An answered row keeps whatever
        // listeners the reused holder had, but highlightAnswer has made those views unclickable.
        // Both the option layout and its overlay lead to the same selectOption method.
        if (result.getQ_status() == 2) {
            holder.option1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption1(question, holder, result);
                }
            });

            holder.option1Overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption1(question, holder, result);
                }
            });

            holder.option2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption2(question, holder, result);
                }
            });

            holder.option2Overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption2(question, holder, result);
                }
            });

            holder.option3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption3(question, holder, result);
                }
            });

            holder.option3Overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption3(question, holder, result);
                }
            });

            holder.option4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption4(question, holder, result);
                }
            });

            holder.option4Overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption4(question, holder, result);
                }
            });
        }
    }

    /**
     * Locks the row after an answer: all layouts and overlays stop taking clicks. For options 1 to
     * 4, the chosen one is coloured, checked and left enabled while the other three radios are
     * disabled. It never clears colours or checks, and relies on onBindViewHolder having reset
     * them.
     */
    public final void highlightAnswer(ViewHolder holder, int option) {
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);
        holder.option1Overlay.setClickable(false);
        holder.option2Overlay.setClickable(false);
        holder.option3Overlay.setClickable(false);
        holder.option4Overlay.setClickable(false);

        switch (option) {
            case 1:
                holder.option1Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Radio.setChecked(true);
                holder.option1Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                break;
            case 2:
                holder.option2Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Radio.setChecked(true);
                holder.option2Radio.setEnabled(true);
                holder.option4Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            case 3:
                holder.option3Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Radio.setChecked(true);
                holder.option3Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            case 4:
                holder.option4Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Radio.setChecked(true);
                holder.option4Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            // Any other number, such as the 0 from an unmatched selection, only disables clicks.
            default:
                break;
        }
    }

    /**
     * Records option 1 as the answer. The status check makes a repeat tap, or a tap on the layout
     * and then on the overlay, count only once, because the first tap moves the status away from
     * 2.
     */
    public final void selectOption1(TExamQuestResult question, ViewHolder holder, ResultData_Model result) {
        /*Answer can be selected only once per question*/
        if (result.getQ_status() == 2) {
            Options option = question.getOptions();
            String selectedAns = option.getOption1();
            highlightAnswer(holder, 1);
            result.setSelected(selectedAns);

            // Correctness is an exact String.equals between the option text and getAnswer, so
            // differences in case or spacing count as wrong. Example: answeredCount 3 and
            // correctCount 2 become 4 and 3 after a correct tap, and 4 and 2 after a wrong one.
            if (selectedAns.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                // Status 1 marks a correct answer and 0 a wrong one; either leaves status 2, so
                // the next setShowAll(false) drops this question.
                result.setQ_status(1);
            } else {
                answeredCount++;
                result.setQ_status(0);
            }

            /*Save time taken for solving*/
            result.setTime_taken(elapsedSeconds.getAndSet(0L));

            // Runs after the counts and the result are updated, so the listener sees the new
            // totals.
            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as selectOption1, using the second option's text and highlight number 2.
     */
    public final void selectOption2(TExamQuestResult question, ViewHolder holder, ResultData_Model result) {
        /*Answer can be selected only once per question*/
        if (result.getQ_status() == 2) {
            Options option = question.getOptions();
            String selectedAns = option.getOption2();
            highlightAnswer(holder, 2);
            result.setSelected(selectedAns);

            if (selectedAns.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                result.setQ_status(1);
            } else {
                answeredCount++;
                result.setQ_status(0);
            }

            /*Save time taken for solving*/
            result.setTime_taken(elapsedSeconds.getAndSet(0L));

            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as selectOption1, using the third option's text and highlight number 3.
     */
    public final void selectOption3(TExamQuestResult question, ViewHolder holder, ResultData_Model result) {
        /*Answer can be selected only once per question*/
        if (result.getQ_status() == 2) {
            Options option = question.getOptions();
            String selectedAns = option.getOption3();
            highlightAnswer(holder, 3);
            result.setSelected(selectedAns);

            if (selectedAns.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                result.setQ_status(1);
            } else {
                answeredCount++;
                result.setQ_status(0);
            }

            /*Save time taken for solving*/
            result.setTime_taken(elapsedSeconds.getAndSet(0L));

            answerListener.onAnswered();
        }
    }

    /**
     * Same steps as selectOption1, using the fourth option's text and highlight number 4.
     */
    public final void selectOption4(TExamQuestResult question, ViewHolder holder, ResultData_Model result) {
        /*Answer can be selected only once per question*/
        if (result.getQ_status() == 2) {
            Options option = question.getOptions();
            String selectedAns = option.getOption4();
            highlightAnswer(holder, 4);
            result.setSelected(selectedAns);

            if (selectedAns.equals(question.getAnswer())) {
                correctCount++;
                answeredCount++;
                result.setQ_status(1);
            } else {
                answeredCount++;
                result.setQ_status(0);
            }

            /*Save time taken for solving*/
            result.setTime_taken(elapsedSeconds.getAndSet(0L));

            answerListener.onAnswered();
        }
    }

    /**
     * Row count follows the mode: all questions, or the unanswered snapshot taken by the last
     * setShowAll(false).
     */
    @Override
    public int getItemCount() {
        return showAll ? questions.size() : filteredQuestions.size();
    }

    /**
     * Rebuilds the filter from the results' statuses at the time of the call.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // Cleared on both paths, so switching back to all questions leaves the list empty.
        filteredQuestions.clear();

        if (!showAll) {
            // Walks questions by index and reads results at the same index, so results needs at
            // least as many entries as questions. Example: statuses 1, 2, 2, 0 keep the second and
            // third questions, in that order.
            for (int i = 0; i < questions.size(); i++) {
                ResultData_Model result = results.get(i);

                if (result.getQ_status() == 2)
                    filteredQuestions.add(questions.get(i));
            }
        }

        // Every position may change, so the whole list is refreshed instead of single items.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one practice_item row, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public MathView questionMath;
        public TextView questionView;
        public TextView questionNumberView;
        public RadioButton option1Radio;
        public RadioButton option2Radio;
        public RadioButton option3Radio;
        public RadioButton option4Radio;
        public MathView option1Math;
        public MathView option2Math;
        public MathView option3Math;
        public MathView option4Math;
        public LinearLayout option1Layout;
        public LinearLayout option2Layout;
        public LinearLayout option3Layout;
        public LinearLayout option4Layout;
        public ImageView questionImage;
        public TextView option1Overlay;
        public TextView option2Overlay;
        public TextView option3Overlay;
        public TextView option4Overlay;

        public ViewHolder(View view) {
            super(view);
            questionNumberView = view.findViewById(R.id.q_no);
            questionView = view.findViewById(R.id.question);
            option1Radio = view.findViewById(R.id.option1);
            option2Radio = view.findViewById(R.id.option2);
            option3Radio = view.findViewById(R.id.option3);
            option4Radio = view.findViewById(R.id.option4);
            questionMath = view.findViewById(R.id.mathQuestion);
            questionImage = view.findViewById(R.id.qnImage);
            option1Layout = view.findViewById(R.id.option1Lyt);
            option2Layout = view.findViewById(R.id.option2Lyt);
            option3Layout = view.findViewById(R.id.option3Lyt);
            option4Layout = view.findViewById(R.id.option4Lyt);
            option1Math = view.findViewById(R.id.mathOption1);
            option2Math = view.findViewById(R.id.mathOption2);
            option3Math = view.findViewById(R.id.mathOption3);
            option4Math = view.findViewById(R.id.mathOption4);
            // Each option has an overlay view whose click runs the same selection as its layout.
            option4Overlay = view.findViewById(R.id.mathOpt4Overlay);
            option3Overlay = view.findViewById(R.id.mathOpt3Overlay);
            option2Overlay = view.findViewById(R.id.mathOpt2Overlay);
            option1Overlay = view.findViewById(R.id.mathOpt1Overlay);
        }
    }

    /**
     * Called once per question, after its answer is recorded and the counts are updated.
     */
    public interface OnAnswerListener {
        void onAnswered();
    }
}
