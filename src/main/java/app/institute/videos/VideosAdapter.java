/*
 * Binds institute videos to RecyclerView rows with a Picasso thumbnail, heading and description,
 * and gives each row a VideoClickListener holding its position, video URL and thumbnail name.
 * Binding also writes videoId, heading and description, so between a bind and a tap those fields
 * hold the last-bound row, not a tapped one.
 */
package app.institute.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.InstituteVideos;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The list is kept by reference and its size is the item count. VideoClickListener sets the public
 * fields from the tapped row and reads them back.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    public ArrayList<InstituteVideos> videos;

    public Context context;

    /**
     * Shared with VideoClickListener; onBindViewHolder and each tap both overwrite it, as they do
     * heading and description.
     */
    public int videoId;

    public String heading;

    public String description;

    public VideosAdapter(ArrayList<InstituteVideos> videos, Context context) {
        this.videos = videos;

        this.context = context;
    }

    @Override
    public VideosAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_class_item, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        InstituteVideos video = videos.get(position);

        // The thumbnail name is appended to a fixed upload path; with a null callback, Picasso
        // load failures go unreported.
        Picasso.get().load("https://portal.example/my/uploads/videos/" + video.getThumbnail())
                .into(holder.thumbnailView, null);

        holder.headingView.setText(video.getHeading());

        holder.descriptionView.setText(video.getDescription());

        // These writes happen on every bind, and RecyclerView binds rows as they scroll into view;
        // a tap overwrites them again from the tapped row before they are read.
        videoId = video.getId();

        String videoUrl = video.getVideo_url();

        heading = video.getHeading();

        description = video.getDescription();

        String thumbnail = video.getThumbnail();

        holder.itemView.setOnClickListener(new VideoClickListener(
                this, position, videoUrl, thumbnail));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView headingView, descriptionView;

        public ImageView thumbnailView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            descriptionView = itemView.findViewById(R.id.name);

            headingView = itemView.findViewById(R.id.time);

            thumbnailView = itemView.findViewById(R.id.image);
        }
    }
}
