/*
 * Shows how long remains before an upcoming scheduled class starts in one row, refreshed each
 * interval. When the count reaches zero it rebinds the adapter, so the row turns into a live row
 * with an EndCountdownTimer. ScheduledAdapter creates one per bind and stores it in the holder for
 * cancelling.
 */
package app.classlist;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class StartCountdownTimer extends CountDownTimer {
    public final ScheduledAdapter adapter;
    public final long[] timestamps;
    public final ScheduledAdapter.ScheduledViewHolder holder;
    /**
     * startTimestamp is passed as the duration, so millisUntilFinished minus the bind-time clock
     * gives the remaining milliseconds.
     */
    public StartCountdownTimer(ScheduledAdapter adapter, long startTimestamp, long interval, long[] timestamps, ScheduledAdapter.ScheduledViewHolder holder) {
        super(startTimestamp, interval);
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
        // The one-element array lets each tick move the bind-time clock in place; each bind makes
        // its own array.
        timestamps[0] -= 1L;

        // seconds left until the target time
        long diff = (millisUntilFinished - timestamps[0])/1000;

        // For diff 3725: 0 days, so the day part is left out; 1 h, 2 m and 5 s give "01h 02m 05s".
        // diff 172800 gives "02days 00h 00m 00s".
        long days = TimeUnit.SECONDS.toDays(diff);
        String d = String.format("%02d", days);
        long hours = (diff % 86400)/3600;
        String h = String.format("%02d", hours);
        long minutes = ((diff%86400)%3600)/60;
        String m = String.format("%02d", minutes);
        long seconds = diff % 60;
        String s = String.format("%02d", seconds);
        // Once the start is reached, rebinding lets onBindViewHolder switch the row to its live
        // form.
        if (diff <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            holder.timeLabel.setText("Start Time:");
            holder.time.setText((days > 0 ? d + (days > 1 ? "days " : "day ") : "") + h + "h " + m + "m " + s + "s");
        }
    }
}
