/*
 * Binds video results to RecyclerView rows: a thumbnail via Picasso, heading and description
 * parsed as HTML, and a bookmark icon chosen by bookmark_status. Each bind attaches
 * BookmarkClickListener, VideoClickListener and QuestionsMenuListener, which reach back into this
 * adapter's public context, videos list, bookmarkRepo and per-click fields. The bookmark listener
 * flips bookmark_status in videos and calls notifyItemChanged. That rebinds the row, so the icon
 * chosen here follows the new value.
 */
package app.home.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BookmarkApi;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Home.Videos.Videos;
import com.alsavia.pscguidance.Model.VideosResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {

    public Context context;
    public ArrayList<VideosResult> videos;
    /**
     * videoId through description are written by VideoClickListener on each tap and then read to
     * build its intent, so they hold the last tapped video.
     */
    public int videoId;
    public int subId;
    public String thumbnail;
    public String videoUrl;
    public String heading;
    public String description;
    /**
     * One instance serves all rows; BookmarkClickListener calls checkBookmark on it.
     */
    public BookmarkApi bookmarkRepo;

    public VideosAdapter(ArrayList<VideosResult> videos, Context context) {
        new Videos();
        bookmarkRepo = new BookmarkApi();
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideosAdapter.VideosViewHolder holder, @SuppressLint("RecyclerView") int position) {
        VideosResult videosResult = videos.get(position);
        int conId = videosResult.getId();

        // Load the saved user and institute ids
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Both ids default to 0 when nothing is saved, and a 0 userId is then passed to the
        // bookmark listener as is.
        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);

        Log.d("TAG", "onBindViewHolder: videosMainAdapter: " + userId);

        // The position is captured at bind time, and the listener later indexes videos with it, so
        // it depends on rows being rebound whenever the list changes.
        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, userId, conId, videosResult, position));

        // Only a status of exactly 1 shows the filled icon; 0 or any other value shows the other
        // icon.
        if (videosResult.getBookmark_status() == 1) {
            Log.e("TAG", "onClick: book_1");
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        } else {
            Log.e("TAG", "onClick: book_0");
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }

        Picasso.get().load("https://backend.example/my/uploads/videos/" + videosResult.getThumbnail()).into(holder.thumbnailView, null);
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.titleView.setText(Html.fromHtml(videos.get(position).getHeading(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.titleView.setText(Html.fromHtml(videos.get(position).getHeading()));
        }

        // The description uses the same API-level split as the heading above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.descriptionView.setText(Html.fromHtml(videos.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.descriptionView.setText(Html.fromHtml(videos.get(position).getDescription()));
        }

        // New listeners are attached on each bind, so a recycled row always acts on its current
        // item.
        holder.itemView.setOnClickListener(new VideoClickListener(this, videosResult));
        holder.moreButton.setOnClickListener(new QuestionsMenuListener(this, videosResult, holder.moreButton));

    }

    @NonNull
    @Override
    public VideosAdapter.VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_item, parent, false);
        return new VideosViewHolder(view);
    }


    public class VideosViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView descriptionView;
        public ImageButton bookmarkButton;
        public ImageButton moreButton;


        public VideosViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.videos_img);
            titleView = itemView.findViewById(R.id.videos_text1);
            descriptionView = itemView.findViewById(R.id.videos_text2);
            bookmarkButton = itemView.findViewById(R.id.videos_icon);
            moreButton = itemView.findViewById(R.id.more);

        }
    }
}
