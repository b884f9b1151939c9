/*
 * Binds SCERT lessons to scert_lesson_item rows: the question and answer rendered from HTML, and a
 * star chosen from bookmark_status. A star tap sends the request through the adapter's BookmarkApi
 * to the listener given at construction, with the lesson's own bookmark type and id. It then flips
 * the status locally and redraws that row without awaiting the reply.
 */
package app.home.modules.content.scert;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;
import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.SCERTResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * SCERT lessons as question and answer with a bookmark star, which sends the row's bookmark type
 * and flips at once.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonHolder> {

    public ArrayList<SCERTResult> items;
    public Context context;
    /**
     * Passed in rather than cast from the context, so the context need not implement
     * BookmarkListener.
     */
    public BookmarkApi.BookmarkListener listener;
    public int userId;
    public BookmarkApi bookmarkApi = new BookmarkApi();

    public LessonAdapter(ArrayList<SCERTResult> items, Context context, BookmarkApi.BookmarkListener listener, int userId) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.userId = userId;
    }

    public static class LessonHolder extends RecyclerView.ViewHolder {
        public TextView question, answer;
        public ImageButton bookmark;

        public LessonHolder(ViewGroup parent) {
            super(CommonUtils.inflate(parent, R.layout.scert_lesson_item, parent, false));
            question = itemView.findViewById(R.id.text1);
            answer = itemView.findViewById(R.id.text2);
            bookmark = itemView.findViewById(R.id.bookmark);
        }
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(parent);
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, int position) {
        final SCERTResult lesson = items.get(position);
        holder.question.setText(Html.fromHtml(lesson.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        holder.answer.setText(Html.fromHtml(lesson.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
        // Status 1 shows the filled star; any other value shows the outline.
        holder.bookmark.setImageResource(lesson.getBookmark_status() == 1
                ? R.drawable.ic_star_orange_24dp : R.drawable.ic_star_border_black_24dp);
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bookmark type comes from each lesson, so rows of different types can share
                // this adapter.
                bookmarkApi.checkBookmark(listener, userId, lesson.getBookmark_type(), lesson.getId());
                // 0 becomes 1 and any other value becomes 0.
                lesson.setBookmark_status(lesson.getBookmark_status() == 0 ? 1 : 0);
                // indexOf gives the current position, since the position seen at bind time may be
                // stale; notifying rebinds the row and redraws the star.
                notifyItemChanged(items.indexOf(lesson));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
