/*
 * Binds a growing list of recorded classes to RecyclerView rows. Each row shows heading and date
 * and loads its thumbnail with Picasso from one of two upload folders, chosen once per adapter by
 * the audio flag. A tap on a row goes to a VideoItemClickListener built for that row's model.
 * Later pages join the same list through addClasses.
 */
package app.classlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;
import com.alsavia.pscguidance.Model.Class_Model;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a subject's recorded classes (thumbnail, heading, date); a tap plays the class.
 */
public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {
    public Context context;
    public ArrayList<Class_Model> classes;
    /**
     * Chooses the thumbnail folder for every row; it is fixed for the adapter's life.
     */
    public boolean audio;

    public ClassAdapter(Context context, ArrayList<Class_Model> classes, boolean audio) {
        this.context = context;
        // The caller's list is kept by reference, so addClasses grows that same list.
        this.classes = classes;
        this.audio = audio;
    }

    /** Rows are appended as pages arrive; a null page adds nothing. */
    public void addClasses(List<Class_Model> page) {
        if (page != null) {
            classes.addAll(page);
            // Rebinds every row rather than just the appended range.
            notifyDataSetChanged();
        }
    }

    /** Every audio class is played by AudioPlayer. */
    public Class resolveAudioClass(String audioUrl) {
        return AudioPlayer.class;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // The position indexes straight into classes, so it must agree with getItemCount.
        Class_Model classModel = classes.get(position);
        holder.heading.setText(classModel.getHeading());
        holder.date.setText(classModel.getDate());
        // Thumbnail address is the folder prefix followed by getThumb(); no load callback is
        // given.
        Picasso.get().load((audio ? "https://media-host.example/my/uploads/audio/crop/" : "https://media-host.example/my/uploads/videos/") + classModel.getThumb()).into(holder.thumbnail, null);
        // A new listener on each bind captures this row's model, so a recycled holder never opens
        // the row it showed before.
        holder.itemView.setOnClickListener(new VideoItemClickListener(this, classModel));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Looks up the three views once per inflated row; class_item must contain ids image, heading
     * and date.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView heading, date;

        public ClassViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            heading = itemView.findViewById(R.id.heading);
            date = itemView.findViewById(R.id.date);
        }
    }
}
