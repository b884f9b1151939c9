/*
 * Binds gallery entries into rows from myinsti_gallery_item and makes a row clickable only when
 * its entry carries an album id. One adapter serves both the album list and an album's images. An
 * entry with album_id 0 is shown but not clickable; any other id opens Myinsti_Gallery for that
 * album. The adapter holds the caller's list.
 */
package app.ui.main.home.sidemenu.institute.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.pscguidance.Model.MyInsti_GalleryResult;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Albums with name and cover, or an album's images. An album opens its images in Myinsti_Gallery.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    public Context context;
    public ArrayList<MyInsti_GalleryResult> items;

    public GalleryAdapter(Context context, ArrayList<MyInsti_GalleryResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_gallery_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // final so the click listener below can capture this entry.
        final MyInsti_GalleryResult item = items.get(position);
        holder.nameView.setText(item.getAlbum_name());
        // Picasso loads the entry's image file into the row's ImageView in the background.
        Picasso.get().load("https://files.example/my/uploads/institutes/gallery/" + item.getImage())
                .into(holder.imageView, null);
        // Example: album_id 0 stops here with only name and image set; album_id 7 goes on to get a
        // listener.
        if (item.getAlbum_id() == 0) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id travels under the key album_id.
                context.startActivity(new Intent(context, Myinsti_Gallery.class).putExtra("album_id", item.getAlbum_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.album_name);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
