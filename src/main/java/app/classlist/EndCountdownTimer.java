/*
 * Shows the time left until a live scheduled class ends in one row, updated each interval. When
 * the count reaches zero it rebinds the whole adapter so the row turns to its expired form.
 * ScheduledAdapter creates one per bind and stores it in the holder so a later bind can cancel it.
 */
package app.classlist;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class EndCountdownTimer extends CountDownTimer {
    public final ScheduledAdapter adapter;
    public final long[] timestamps;
    public final ScheduledAdapter.ScheduledViewHolder holder;
    public EndCountdownTimer(ScheduledAdapter adapter, long endTimestamp, long interval,
                              long[] timestamps, ScheduledAdapter.ScheduledViewHolder holder) {
        // The end timestamp itself is the duration, so millisUntilFinished counts down from that
        // absolute value.
        super(endTimestamp, interval);
        this.timestamps = timestamps;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        cancel();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The bind-time clock sits in a one-element array so ticks can change it in place; each
        // bind makes its own array.
        timestamps[0] -= 1L;

        // seconds left until the target time
        long diff = (millisUntilFinished - timestamps[0])/1000;

        // For diff 90061: 1 day, 3661 s left gives 1 h, 61 s gives 1 m, and 1 s, shown as "01day
        // 01h 01m 01s"; diff 90 shows "00h 01m 30s".
        long days = TimeUnit.SECONDS.toDays(diff);
        String d = String.format("%02d", days);
        long hours = (diff % 86400)/3600;
        String h = String.format("%02d", hours);
        long minutes = ((diff%86400)%3600)/60;
        String m = String.format("%02d", minutes);
        long seconds = diff % 60;
        String s = String.format("%02d", seconds);
        // Rebinding lets onBindViewHolder find the end passed and show the row as Expired.
        if (diff <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            holder.timeLabel.setText("End Time:");
            holder.time.setText((days > 0 ? d + (days > 1 ? "days " : "day ") : "") + h + "h " + m + "m " + s + "s");
        }
    }
}
