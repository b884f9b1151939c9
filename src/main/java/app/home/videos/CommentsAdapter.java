/*
 * RecyclerView adapter that shows one row per comment in the given list. Every row shows the same
 * student photo, institute logo, student name and institute name given to the constructor. Only
 * the comment text, reply text and their times differ from row to row.
 */
package app.home.videos;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.Comment;
import com.alsavia.pscguidance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    /**
     * Shared by all rows and applied to every row at bind time.
     */
    public String studentPhotoUrl, instituteLogoUrl, studentName, instituteName;
    /**
     * Backing list. getItemCount returns its size, so it must not be null.
     */
    public List<Comment> comments;

    public CommentsAdapter(List<Comment> comments, String studentPhotoUrl, String instituteLogoUrl, String studentName, String instituteName) {
        this.comments = comments;
        this.studentPhotoUrl = studentPhotoUrl;
        this.instituteLogoUrl = instituteLogoUrl;
        this.studentName = studentName;
        this.instituteName = instituteName;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);


        // Both images load from fixed base paths with the stored file name appended, the same for
        // every row. A null callback means no success or error notice.
        Picasso.get().load("https://media.example/my/uploads/student_reg/" + this.studentPhotoUrl)
                .into(holder.profileImage, null);
        Picasso.get().load("http://media.example/my/uploads/institute/crop/" + this.instituteLogoUrl)
                .into(holder.instituteIcon, null);
        holder.nameView.setText(this.studentName);
        holder.instituteNameView.setText(this.instituteName);
        // Both times must match this year-month-day, 24-hour pattern. They are parsed in the
        // device's default time zone with a new formatter on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null, date2 = null;

        // Both parses share one try. If the comment time fails to parse, the reply time is never
        // parsed and both rows of text end up empty.
        try {
            if (comment.getCommentTime() != null)
                date = sdf.parse(comment.getCommentTime());
            if (comment.getReplyTime() != null)
                date2 = sdf.parse(comment.getReplyTime());
        } catch (ParseException e) {
        }

        // Only parsed times are shown; a missing or bad time clears the view, which a recycled row
        // would otherwise keep.
        if (date != null) {
            // Shown relative to now in abbreviated form with no minimum resolution. For example, a
            // comment 90 seconds old shows as about one minute ago.
            holder.timeView.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), 0L, DateUtils.FORMAT_ABBREV_ALL));
        } else {
            holder.timeView.setText("");
        }
        if (date2 != null) {
            holder.replyTimeView.setText(DateUtils.getRelativeTimeSpanString(date2.getTime(), new Date().getTime(), 0L, DateUtils.FORMAT_ABBREV_ALL));
        } else {
            holder.replyTimeView.setText("");
        }

        // The two-argument fromHtml with compact mode exists only from API 24 (N). Older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.commentView.setText(Html.fromHtml(comment.getComment(), Html.FROM_HTML_MODE_COMPACT));
            // A null reply leaves the reply text untouched, but the reply layout is hidden below
            // in that case.
            if (comment.getReply() != null) {
                holder.replyView.setText(Html.fromHtml(comment.getReply(), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            holder.commentView.setText(Html.fromHtml(comment.getComment()));
            if (comment.getReply() != null) {
                holder.replyView.setText(Html.fromHtml(comment.getReply()));
            }
        }

        // An empty reply string is hidden too, although its text was set above.
        holder.replyLayout.setVisibility((comment.getReply() != null && comment.getReply().length() > 0) ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    /**
     * Looks up each row's views once per inflated row, so binding needs no lookups.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage, instituteIcon;
        public TextView nameView, commentView, timeView, instituteNameView, replyView, replyTimeView;
        public LinearLayout replyLayout;

        public CommentViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.profileImg);
            instituteIcon = view.findViewById(R.id.instituteIcon);
            nameView = view.findViewById(R.id.name);
            commentView = view.findViewById(R.id.comment);
            instituteNameView = view.findViewById(R.id.instituteName);
            replyTimeView = view.findViewById(R.id.replyTime);
            replyView = view.findViewById(R.id.reply);
            timeView = view.findViewById(R.id.time);
            replyLayout = view.findViewById(R.id.replyLyt);
        }
    }
}
