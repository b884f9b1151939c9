/*
 * Shows a practice test as a scrolling list of multiple-choice questions and records each first
 * answer. onBindViewHolder draws a question as HTML text or math and restores a stored answer by
 * locking and highlighting it. On unanswered rows it attaches eight click listeners, and all of
 * them end in selectOption. selectOption marks the model correct or wrong, bumps the counters,
 * stores the time since the previous answer and notifies PracticeCountListener. A Timer started in
 * the constructor drives the elapsed counter, and setFilter switches the list between every
 * question and a snapshot of the unanswered ones.
 */
package app.practice.listeners;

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

import com.alsavia.pscguidance.Model.PracticeResult;
import com.alsavia.pscguidance.Model.ResultData_Model;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;

import katex.hourglass.in.mathlib.MathView;

/**
 * Question list of Practice_2. results and resultData are parallel lists: resultData.get(i) holds
 * the answer state of results.get(i) (q_status 2 unanswered, 1 correct, 0 wrong).
 */
public class PracticeAdapter extends RecyclerView.Adapter {
    /**
     * Full question list; the shown numbers and the resultData indexes always refer to it, even in
     * filtered mode.
     */
    public ArrayList<PracticeResult> results;
    /**
     * Filled only by setFilter(false); empty while showAll is true.
     */
    public final ArrayList<PracticeResult> filteredResults = new ArrayList<>();
    /**
     * Starts empty and must hold one entry per question before rows are bound, since
     * onBindViewHolder and setFilter call resultData.get with every question index.
     */
    public final ArrayList<ResultData_Model> resultData = new ArrayList<>();
    public final PracticeCountListener countListener;
    public final int userId;
    public final boolean isPreliminary;
    /**
     * Runs ElapsedTimeTask on the Timer's own background thread.
     */
    public final Timer timer = new Timer();
    /**
     * attendedCount and correctCount rise only in selectOption, once per question, so correctCount
     * never exceeds attendedCount.
     */
    public int attendedCount;
    public int correctCount;
    /**
     * Seconds counted by ElapsedTimeTask since the last answer; each answer stores it as its
     * time_taken and resets it.
     */
    public long elapsed;
    /**
     * When false, positions index filteredResults, the unanswered questions taken by setFilter.
     */
    public boolean showAll = true;

    public PracticeAdapter(ArrayList<PracticeResult> results, int userId, PracticeCountListener countListener,
                           boolean isPreliminary) {
        this.results = results;
        this.userId = userId;
        this.countListener = countListener;
        this.isPreliminary = isPreliminary;
        // The first tick comes after 1 ms and then every 1000 ms, so elapsed starts counting as
        // soon as the adapter exists, before any row is shown.
        timer.scheduleAtFixedRate(new ElapsedTimeTask(this), 1, 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuestionViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.practice_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        QuestionViewHolder holder = (QuestionViewHolder) vh;
        // In filtered mode the position is mapped back to the full list by indexOf. With
        // filteredResults holding the questions at indexes 1 and 4, filtered position 1 gives
        // qIndex 4 and shows number 5.
        int qIndex = showAll ? index : results.indexOf(filteredResults.get(index));
        holder.questionNumberView.setText(String.valueOf(qIndex + 1));
        PracticeResult question = results.get(qIndex);
        ResultData_Model model = resultData.get(qIndex);

        // Recycled holders keep the colours and checks of their previous row.
        for (int n = 0; n < 4; n++) {
            holder.radios[n].setTextColor(Color.BLACK);
            holder.maths[n].setTextColor(Color.BLACK);
            holder.radios[n].setChecked(false);
        }
        // For an answered row the stored text is matched against the options in order. The first
        // equal option is highlighted, and no match gives 0, which only locks the row.
        if (model.getQ_status() != 2) {
            String selected = model.getSelected();
            int option = selected.equals(question.getOptions().getOption1()) ? 1
                    : selected.equals(question.getOptions().getOption2()) ? 2
                    : selected.equals(question.getOptions().getOption3()) ? 3
                    : selected.equals(question.getOptions().getOption4()) ? 4 : 0;
            highlightAnswer(holder, option);
        } else {
            // Unanswered rows must be made clickable again, because a recycled holder may still
            // carry the lock that highlightAnswer set for an answered row.
            for (int n = 0; n < 4; n++) {
                holder.layouts[n].setClickable(true);
                holder.overlays[n].setClickable(true);
                holder.radios[n].setEnabled(true);
            }
        }

        String[] options = {question.getOptions().getOption1(), question.getOptions().getOption2(),
                question.getOptions().getOption3(), question.getOptions().getOption4()};
        // formula_status 1 switches the question and all four options to MathView rendering; any
        // other value uses HTML text views.
        boolean formula = question.formula_status == 1;
        holder.questionMath.setVisibility(formula ? View.VISIBLE : View.GONE);
        holder.questionView.setVisibility(formula ? View.GONE : View.VISIBLE);
        if (formula) {
            holder.questionMath.setDisplayText(question.getQuestion());
        } else {
            holder.questionView.setText(fromHtml(question.getQuestion()));
        }
        for (int n = 0; n < 4; n++) {
            holder.maths[n].setVisibility(formula ? View.VISIBLE : View.GONE);
            if (formula) {
                holder.maths[n].setDisplayText(options[n]);
                // The radio keeps its button but no label, so the option text appears only in its
                // MathView.
                holder.radios[n].setText("");
            } else {
                holder.radios[n].setText(fromHtml(options[n]));
            }
        }

        // A null or empty image name hides the image view, so a recycled row does not show the
        // previous question's picture.
        if (question.image != null && question.image.length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously; the null callback means load errors are not
            // reported here.
            Picasso.get().load(new StringBuilder("https://content.example/my/uploads/question/")
                    .append(question.image).toString()).into(holder.questionImage, null);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }

        // Only unanswered rows take answers; each option's row and overlay share one path.
        if (model.getQ_status() == 2) {
            // Answered rows skip this block so that highlightAnswer's lock holds, since
            // View.setOnClickListener marks a view clickable again.
            holder.layouts[0].setOnClickListener(new Option1LayoutClickListener(this, question, holder, model));
            holder.overlays[0].setOnClickListener(new Option1OverlayClickListener(this, question, holder, model));
            holder.layouts[1].setOnClickListener(new Option2LayoutClickListener(this, question, holder, model));
            holder.overlays[1].setOnClickListener(new Option2OverlayClickListener(this, question, holder, model));
            holder.layouts[2].setOnClickListener(new Option3LayoutClickListener(this, question, holder, model));
            holder.overlays[2].setOnClickListener(new Option3OverlayClickListener(this, question, holder, model));
            holder.layouts[3].setOnClickListener(new Option4LayoutClickListener(this, question, holder, model));
            holder.overlays[3].setOnClickListener(new Option4OverlayClickListener(this, question, holder, model));
        }
    }

    /**
     * From API 24 the overload with FROM_HTML_MODE_COMPACT is used; older devices fall back to the
     * single-argument form.
     */
    public static CharSequence fromHtml(String text) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(text);
    }

    /**
     * Locks the row: no option takes clicks, the chosen one (1 to 4) turns green and is checked
     * and the other radios are disabled. 0 only locks.
     */
    public final void highlightAnswer(QuestionViewHolder holder, int option) {
        // Click targets are locked first and for every option value, so even a stored answer that
        // matches no option cannot be changed.
        for (int n = 0; n < 4; n++) {
            holder.layouts[n].setClickable(false);
            holder.overlays[n].setClickable(false);
        }
        if (option < 1 || option > 4) {
            return;
        }
        for (int n = 0; n < 4; n++) {
            // Only the chosen radio stays enabled: option 3 enables index 2 and disables indexes
            // 0, 1 and 3.
            holder.radios[n].setEnabled(n == option - 1);
        }
        // Colour and check are not undone here; onBindViewHolder resets them to black and
        // unchecked before calling this.
        holder.radios[option - 1].setTextColor(Color.parseColor("#0dab51"));
        holder.maths[option - 1].setTextColor(Color.parseColor("#0dab51"));
        holder.radios[option - 1].setChecked(true);
    }

    /**
     * Records the chosen option once per question: correct when its text equals the answer. The
     * time since the last answer is stored and the counter reset; the listener is told last.
     */
    public final void selectOption(PracticeResult question, QuestionViewHolder holder, ResultData_Model model,
                                   int option) {
        // q_status 2 means unanswered; once it is set to 1 or 0, further clicks on the row do
        // nothing.
        if (model.getQ_status() == 2) {
            // Any option value other than 1, 2 or 3 takes the fourth option's text.
            String selected = option == 1 ? question.getOptions().getOption1()
                    : option == 2 ? question.getOptions().getOption2()
                    : option == 3 ? question.getOptions().getOption3() : question.getOptions().getOption4();
            highlightAnswer(holder, option);
            model.setSelected(selected);
            // Correctness is exact String equality with the answer text, so a difference in case
            // or spacing counts as wrong.
            if (selected.equals(question.getAnswer())) {
                correctCount++;
                model.setQ_status(1);
            } else {
                model.setQ_status(0);
            }
            attendedCount++;
            // If 40 ticks have passed since the previous answer, this question stores 40 and the
            // next one counts from 0.
            model.setTime_taken(elapsed);
            elapsed = 0;
            // Called after both counters and the model are updated, so the listener reads the
            // final values.
            countListener.onCountChanged();
        }
    }

    public final void selectOption1(PracticeResult question, QuestionViewHolder holder, ResultData_Model model) {
        selectOption(question, holder, model, 1);
    }

    public final void selectOption2(PracticeResult question, QuestionViewHolder holder, ResultData_Model model) {
        selectOption(question, holder, model, 2);
    }

    public final void selectOption3(PracticeResult question, QuestionViewHolder holder, ResultData_Model model) {
        selectOption(question, holder, model, 3);
    }

    public final void selectOption4(PracticeResult question, QuestionViewHolder holder, ResultData_Model model) {
        selectOption(question, holder, model, 4);
    }

    @Override
    public int getItemCount() {
        // In filtered mode the count is the snapshot size, which does not shrink as questions get
        // answered.
        return showAll ? results.size() : filteredResults.size();
    }

    /**
     * true lists every question, false only those unanswered now (a snapshot until called again).
     */
    public void setFilter(boolean showAll) {
        this.showAll = showAll;
        // Cleared on every call, so switching back to showAll empties the snapshot, and a later
        // false rebuilds it from the current statuses.
        filteredResults.clear();
        if (!showAll) {
            for (int i = 0; i < results.size(); i++) {
                if (resultData.get(i).getQ_status() == 2) {
                    filteredResults.add(results.get(i));
                }
            }
        }
        // Positions change meaning between modes, so every row is rebound rather than updated one
        // by one.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one practice_item row; the option views are indexed 0 to 3.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionNumberView;
        public final TextView questionView;
        public final MathView questionMath;
        public final ImageView questionImage;
        public final RadioButton[] radios;
        public final MathView[] maths;
        public final LinearLayout[] layouts;
        public final TextView[] overlays;

        /**
         * In each array, index n holds the view for option n + 1, matching the 0 to 3 loops in the
         * adapter.
         */
        public QuestionViewHolder(View view) {
            super(view);
            questionNumberView = view.findViewById(R.id.q_no);
            questionView = view.findViewById(R.id.question);
            questionMath = view.findViewById(R.id.mathQuestion);
            questionImage = view.findViewById(R.id.qnImage);
            radios = new RadioButton[]{view.findViewById(R.id.option1), view.findViewById(R.id.option2),
                    view.findViewById(R.id.option3), view.findViewById(R.id.option4)};
            maths = new MathView[]{view.findViewById(R.id.mathOption1), view.findViewById(R.id.mathOption2),
                    view.findViewById(R.id.mathOption3), view.findViewById(R.id.mathOption4)};
            layouts = new LinearLayout[]{view.findViewById(R.id.option1Lyt), view.findViewById(R.id.option2Lyt),
                    view.findViewById(R.id.option3Lyt), view.findViewById(R.id.option4Lyt)};
            overlays = new TextView[]{view.findViewById(R.id.mathOpt1Overlay), view.findViewById(R.id.mathOpt2Overlay),
                    view.findViewById(R.id.mathOpt3Overlay), view.findViewById(R.id.mathOpt4Overlay)};
        }
    }

    /**
     * Called after each first answer to a question, once the counts are updated.
     */
    public interface PracticeCountListener {
        /**
         * attendedCount and correctCount already include the answer just recorded when this runs.
         */
        void onCountChanged();
    }
}
