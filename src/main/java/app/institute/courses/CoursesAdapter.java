/*
 * Shows institute courses as RecyclerView rows, each with a course name and an icon that Picasso
 * loads from a fixed upload path plus the course's icon name. Binding does no work beyond loading
 * the icon and setting the name text, and rows have no click handling.
 */
package app.institute.courses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.InstituteCourseDetails;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.CourseViewHolder> {

    /**
     * Held by reference; getItemCount reads its size, so the list must not be null.
     */
    public ArrayList<InstituteCourseDetails> courses;

    public CoursesAdapter(ArrayList<InstituteCourseDetails> courses, Context context) {
        this.courses = courses;
    }

    @Override
    public CoursesAdapter.CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item, parent, false);

        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        InstituteCourseDetails details = courses.get(position);

        // The URL is the upload path followed by getIcon(); a null icon name becomes the text
        // "null" in the URL through string concatenation.
        Picasso.get().load("https://portal.example/my/uploads/course/crop/" + details.getIcon())
                .into(holder.imageView, null);

        holder.nameView.setText(courses.get(position).getCourse());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView imageView;

        public CourseViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.text1);

            imageView = itemView.findViewById(R.id.images);
        }
    }
}
