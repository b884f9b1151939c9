/*
 * Binds each previous-paper question to a row: a numbered question in either a MathView or an HTML
 * TextView, the four options as lettered lines, the HTML answer, and a star reflecting
 * bookmark_status. A star tap sends the bookmark request through the adapter's BookmarkApi, with
 * the context as listener. It then flips the local status and redraws that row without waiting for
 * the reply.
 */
package app.guidance.ui.home.previousquestions;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.PqOptions;
import com.alsavia.pscguidance.Model.Pq_Questions_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * A paper's questions with their options and answer (formula questions in a MathView) and a
 * bookmark star. The star sends bookmark type 2 (previous questions) and flips at once; the
 * context must implement BookmarkApi.BookmarkListener.
 */
public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.QuestionHolder> {

    public ArrayList<Pq_Questions_Result> items;
    public Context context;
    public int userId;
    /**
     * One BookmarkApi instance serves every row of this adapter.
     */
    public BookmarkApi bookmarkApi = new BookmarkApi();

    public QuestionsAdapter(ArrayList<Pq_Questions_Result> items, Context context, int userId) {
        this.items = items;
        this.context = context;
        this.userId = userId;
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView question, options, answer;
        public MathView mathQuestion;
        public ImageButton bookmark;

        public QuestionHolder(ViewGroup parent) {
            super(CommonUtils.inflate(parent, R.layout.pq_question_item, parent, false));
            question = itemView.findViewById(R.id.question);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            options = itemView.findViewById(R.id.options);
            answer = itemView.findViewById(R.id.answer);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(parent);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        final Pq_Questions_Result item = items.get(position);
        // Numbering comes from the adapter position, so position 0 shows "1. " before the question
        // text, and numbers shift when items are inserted above.
        String question = (position + 1) + ". " + item.getQuestion();
        // Only formula_status 1 takes the MathView path; any other value is rendered as HTML.
        boolean formula = item.getFormula_status() == 1;
        // Both views get a visibility on every bind, because a recycled holder may have shown the
        // other kind of question.
        holder.mathQuestion.setVisibility(formula ? View.VISIBLE : View.GONE);
        holder.question.setVisibility(formula ? View.GONE : View.VISIBLE);
        if (formula) {
            holder.mathQuestion.setDisplayText(question);
        } else {
            holder.question.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_COMPACT));
        }
        PqOptions options = item.getPqOptions();
        // A missing options object leaves the options line empty instead of printing labels with
        // null text.
        holder.options.setText(options == null ? "" : "A) " + options.getOption1() + "\nB) " + options.getOption2()
                + "\nC) " + options.getOption3() + "\nD) " + options.getOption4());
        holder.answer.setText(Html.fromHtml(item.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
        // Status 1 shows the filled star; any other value shows the outline.
        holder.bookmark.setImageResource(item.bookmark_status == 1
                ? R.drawable.ic_star_orange_24dp : R.drawable.ic_star_border_black_24dp);
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException when the context does not implement
                // BookmarkListener.
                bookmarkApi.checkBookmark((BookmarkApi.BookmarkListener) context, userId, 2, item.getId());
                // 0 becomes 1 and every other value becomes 0, so the row changes before the
                // server answers.
                item.bookmark_status = item.bookmark_status == 0 ? 1 : 0;
                // indexOf finds the item's current position, since the position seen at bind time
                // may be stale after list changes; the rebind redraws the star.
                notifyItemChanged(items.indexOf(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
