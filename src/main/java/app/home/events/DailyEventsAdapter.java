/*
 * Lists current-affairs events, each with a Picasso-loaded image, a heading and a reformatted
 * date, and opens a detail screen for the tapped row through EventClickListener. That listener
 * writes the tapped event's id, heading, description and image into this adapter's public fields
 * before copying them into the launch intent, so those fields reflect only the latest click.
 * updateEvents swaps in a new list and redraws every row; a null list is ignored and the old rows
 * stay.
 */
package app.home.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.alsavia.pscguidance.Model.HomeCurrentAffairResult;
import com.alsavia.pscguidance.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HomeCurrentAffairResult> events;

    public Context context;
    public int eventId;
    public String heading;
    public String description;
    public String image;

    public DailyEventsAdapter(List<HomeCurrentAffairResult> events, Context context, String time) {
        this.events = events;
        this.context = context;
    }

    public void updateEvents(ArrayList<HomeCurrentAffairResult> events) {
        if (events == null) return;
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = CommonUtils.inflate(viewGroup, R.layout.daily_events_item, viewGroup, false);
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        EventViewHolder viewHolder = (EventViewHolder) holder;

        HomeCurrentAffairResult event = events.get(index);

        // loading the image
        RequestCreator creator = Picasso.get().load(CommonUtils.newStringBuilder("https://media.example/my/uploads/current_affair/").append(event.getImage()).toString());
        // The event's image name is appended to a fixed upload folder address; passing no callback
        // means a failed load is not reported here.
        creator.into(viewHolder.imageView, null);

        // set the heading
        viewHolder.titleView.setText(events.get(index).getHeading());

        // set the time
        String date = event.getDate();
        // Server dates come as four-digit year, month and day. They are shown as a two-digit day
        // and short month name in the device's default locale; a date in another form as it came.
        DateFormat originalDF = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetDF = new SimpleDateFormat("dd MMM");
        // If parsing fails, this stays null and the lines below fall back to showing the server
        // string unchanged.
        Date myDate = null;
        try {
            myDate = originalDF.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A value that does not start with year, month and day separated by dashes, such as text
        // without dashes, is shown as it came.
        String formattedDate = myDate != null ? targetDF.format(myDate) : date;
        viewHolder.dateView.setText(formattedDate);

        // The row's position is captured now, and the detail screen receives the formatted date,
        // not the raw one, as its time.
        viewHolder.itemView.setOnClickListener(new EventClickListener(this, index, formattedDate));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public TextView dateView;

        /**
         * The holder looks up the image, heading and date views once, so each bind only fills
         * them.
         */
        public EventViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nameTV);
            imageView = itemView.findViewById(R.id.imgTV);
            dateView = itemView.findViewById(R.id.timeView);
        }
    }
}
