/*
 * Renders question-and-answer cards. For each item it chooses HTML text views or math views by
 * formula status, shows an optional question image, sets the star icon from the bookmark status,
 * and shows the hint area only when a description exists. Each bind attaches new listeners that
 * share this adapter: the more button opens the exam menu, the star toggles the bookmark through
 * bookmarkRepository, the answer text opens related answers, and the hint area opens the hint
 * dialog. These listeners read and write the public fields here, so results, context and the
 * preliminary settings act as shared state.
 */
package app.study.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.QnAResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class QnAAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the bookmark and more-button listeners, which read and change items in it by
     * position.
     */
    public ArrayList<QnAResult> results;
    public Context context;
    public int userId;
    /**
     * When true, bookmarks go through addBookmark with preliminaryType; otherwise through
     * checkBookmark.
     */
    public boolean usePreliminary;
    public int preliminaryType;
    /**
     * One API object per adapter, used for every bookmark request from its rows.
     */
    public BookmarkApi bookmarkRepository = new BookmarkApi();
    /**
     * Set by BookmarkClickListener from the clicked item just before each request.
     */
    public int bookmarkType;

    public QnAAdapter(ArrayList<QnAResult> results, Context context, int userId, boolean usePreliminary, int preliminaryType) {
        this.results = results;
        this.context = context;
        this.userId = userId;
        this.usePreliminary = usePreliminary;
        this.preliminaryType = preliminaryType;
    }

    public class QnAViewHolder extends RecyclerView.ViewHolder {

        public TextView question, answer;
        public ImageButton moreButton, bookmarkButton;
        public MathView questionMath, answerMath;
        public ImageView image;
        public RelativeLayout hintLayout;

        public QnAViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.text1);
            answer = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
            questionMath = itemView.findViewById(R.id.mathQuestion);
            answerMath = itemView.findViewById(R.id.mathAnswer);
            image = itemView.findViewById(R.id.qnImage);
            hintLayout = itemView.findViewById(R.id.hintLyt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.question_ans_4_item, parent, false);

        return new QnAViewHolder(view);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QnAViewHolder qnaViewHolder = (QnAViewHolder) holder;

        QnAResult qnaResult = results.get(position);

        // Each branch sets all four visibilities because rows are recycled; otherwise a row last
        // used for the other kind would keep its old views showing.
        if (qnaResult.getFormula_status() == 1) {
            qnaViewHolder.questionMath.setVisibility(View.VISIBLE);
            qnaViewHolder.answerMath.setVisibility(View.VISIBLE);
            qnaViewHolder.question.setVisibility(View.GONE);
            qnaViewHolder.answer.setVisibility(View.GONE);
            qnaViewHolder.questionMath.setDisplayText(qnaResult.getQuestion());
            qnaViewHolder.answerMath.setDisplayText(qnaResult.getAnswer());
            // Only the answer math view is tinted; the question math view keeps its own colour.
            CommonUtils.applyColor(context, R.color.colorPrimary, qnaViewHolder.answerMath);
        } else {
            qnaViewHolder.questionMath.setVisibility(View.GONE);
            qnaViewHolder.answerMath.setVisibility(View.GONE);
            qnaViewHolder.question.setVisibility(View.VISIBLE);
            qnaViewHolder.answer.setVisibility(View.VISIBLE);

            // Android N added the overload that takes flags; older versions use the one-argument
            // fromHtml, which is why deprecation warnings are suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                qnaViewHolder.question.setText(Html.fromHtml(qnaResult.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                qnaViewHolder.answer.setText(Html.fromHtml(qnaResult.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                qnaViewHolder.question.setText(Html.fromHtml(qnaResult.getQuestion()));
                qnaViewHolder.answer.setText(Html.fromHtml(qnaResult.getAnswer()));
            }
        }

        // Example: a null or empty image name hides the view, while q1.png shows it and loads that
        // file from the question uploads folder.
        if (qnaResult.getImage() != null && qnaResult.getImage().length() > 0) {
            qnaViewHolder.image.setVisibility(View.VISIBLE);

            // load the question image into the image view
            Picasso.get()
                    .load(CommonUtils.newStringBuilder("https://content.example/app/uploads/question/")
                            .append(qnaResult.getImage())
                            .toString())
                    .into(qnaViewHolder.image, null);
        } else {
            qnaViewHolder.image.setVisibility(View.GONE);
        }

        // The listeners keep the bind position and look up results by that index when tapped.
        qnaViewHolder.moreButton.setOnClickListener(new MoreButtonClickListener(this, position, qnaViewHolder.moreButton));

        int resultId = qnaResult.getId();

        qnaViewHolder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, qnaResult, resultId, position));

        //show bookmarked status
        if (qnaResult.getBookmark_status() == 1) {
            qnaViewHolder.bookmarkButton.setImageResource(R.drawable.ic_star_orange_24dp);
        } else {
            qnaViewHolder.bookmarkButton.setImageResource(R.drawable.ic_star_border_black_24dp);
        }

        String answer = qnaResult.getAnswer();

        // The listener sits on the plain answer text view, which is hidden for formula items, so
        // taps on math answers never reach it.
        qnaViewHolder.answer.setOnClickListener(new RelatedAnswersClickListener(this, answer));

        //hint
        if (qnaResult.getDescription() != null && qnaResult.getDescription().length() > 0) {
            qnaViewHolder.hintLayout.setVisibility(View.VISIBLE);
        } else {
            qnaViewHolder.hintLayout.setVisibility(View.GONE);
        }

        qnaViewHolder.hintLayout.setOnClickListener(new HintClickListener(this, qnaResult));


    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
