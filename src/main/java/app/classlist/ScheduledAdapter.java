/*
 * Binds scheduled classes to rows with a thumbnail, date, heading and a live countdown. Each bind
 * compares the class's start and end with the current time to choose upcoming, live or expired.
 * Upcoming and live rows start a StartCountdownTimer or EndCountdownTimer, which rebinds every row
 * at zero, so rows move on to the next state by themselves. addClasses appends to the classes
 * list, and ScheduledFragment reads it to tell whether anything has been shown yet.
 */
package app.classlist;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Model.Class_Model;
import com.alsavia.pscguidance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduledAdapter extends RecyclerView.Adapter {
    public List<Class_Model> classes;
    public Context context;
    public boolean audio;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduledViewHolder scheduledViewHolder = (ScheduledViewHolder) holder;
        // A recycled row stops the countdown of the class it showed before.
        if (scheduledViewHolder.timer != null) scheduledViewHolder.timer.cancel();
        Class_Model classModel = classes.get(position);
        // Initial text only: a running timer overwrites it on its first tick, and the expired
        // branch replaces it.
        scheduledViewHolder.time.setText(classModel.getCountDown());
        // The date is parsed as year-month-day and shown as month name and day in the default
        // locale. A parse failure only logs, so a recycled row keeps its previous date text.
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMMM d", Locale.getDefault());
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = formatter1.parse(classModel.getDate());
            if (date != null) scheduledViewHolder.date.setText(formatter2.format(date));
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        scheduledViewHolder.heading.setText(classModel.getHeading());
        // The audio flag picks the base path, and getThumb is appended to it.
        Picasso.get().load((audio?"https://media-host.example/my/uploads/audio/crop/":"https://media-host.example/my/uploads/videos/")+classModel.getThumb()).into(scheduledViewHolder.thumbnail,null);

        int resId = R.drawable.circlei_trans_white;
        long startTime = 0L, endTime = 0L;
        // Both branch tests read this one clock value, and the timer then adjusts it in place
        // through the array.
        long[] timestamps = { System.currentTimeMillis() };
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields instead of rolling them over. If the start
        // fails, the end is never parsed, both stay 0, and the row falls through to Expired.
        dateFormat.setLenient(false);
        try {
            startTime = dateFormat.parse(classModel.getStartTime()).getTime();
            endTime = dateFormat.parse(classModel.getEndTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Upcoming rows are not clickable and count down to the start; live rows are clickable,
        // orange and count down to the end. Only expired rows hide the play icon.
        scheduledViewHolder.playIcon.setVisibility(View.VISIBLE);
        // A start one hour after now gives an upcoming row; a start already past with the end
        // still ahead gives a live row.
        if (startTime > timestamps[0]) {
            scheduledViewHolder.moreButton.setVisibility(View.GONE);
            scheduledViewHolder.timeLabel.setVisibility(View.VISIBLE);
            scheduledViewHolder.timer = new StartCountdownTimer(ScheduledAdapter.this, startTime, 1000L, timestamps, scheduledViewHolder).start();
            scheduledViewHolder.itemView.setOnClickListener(null);
        } else if(endTime > timestamps[0]) {
            scheduledViewHolder.moreButton.setVisibility(View.GONE);
            scheduledViewHolder.timeLabel.setVisibility(View.VISIBLE);
            scheduledViewHolder.timer = new EndCountdownTimer(ScheduledAdapter.this, endTime, 1000L, timestamps, scheduledViewHolder).start();
            scheduledViewHolder.itemView.setOnClickListener(new ItemClickListener(ScheduledAdapter.this, classModel));
            resId = R.drawable.circlei_orange;
        } else {
            scheduledViewHolder.time.setText("Expired");
            scheduledViewHolder.timeLabel.setVisibility(View.GONE);
            scheduledViewHolder.playIcon.setVisibility(View.GONE);
            scheduledViewHolder.moreButton.setVisibility(View.VISIBLE);
            scheduledViewHolder.itemView.setOnClickListener(null);
        }
        // Set after the branches so each bind picks the background, which keeps a recycled live
        // row's orange from carrying over.
        scheduledViewHolder.playIcon.setBackgroundResource(resId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_item, parent, false);
        return new ScheduledViewHolder(view);
    }

    public ScheduledAdapter(Context context, ArrayList<Class_Model> data, boolean audio) {
        this.classes = data;
        this.context = context;
        this.audio = audio;
    }

    /**
     * A null list is ignored; items go after the existing ones, followed by a full refresh of
     * every row.
     */
    public void addClasses(List<Class_Model> response) {
        if(response != null){
            classes.addAll(response);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public class ScheduledViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, playIcon;
        public TextView time, date, heading, timeLabel;
        public ImageButton moreButton;
        /**
         * Set by onBindViewHolder so the next bind of this holder can cancel the countdown it
         * started.
         */
        public CountDownTimer timer;
        public ScheduledViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            time = itemView.findViewById(R.id.time);
            timeLabel = itemView.findViewById(R.id.timeLabel);
            date = itemView.findViewById(R.id.date);
            heading = itemView.findViewById(R.id.heading);
            moreButton = itemView.findViewById(R.id.more);
            playIcon = itemView.findViewById(R.id.playIcon);
        }
    }
}
