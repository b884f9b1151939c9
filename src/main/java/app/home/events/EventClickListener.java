/*
 * Opens the detail screen for one event row. On click it copies the event at the stored position
 * into the adapter's shared fields, then sends those values and the preformatted time as the "id",
 * "heading", "description", "image" and "time" extras. The intent is started from the adapter's
 * context.
 */
package app.home.events;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.DailyEvents.DailyEventsNews;

public class EventClickListener implements View.OnClickListener {
    public final DailyEventsAdapter adapter;
    public final int position;
    public final String time;

    public EventClickListener(DailyEventsAdapter adapter, int position, String time) {
        this.adapter = adapter;
        this.position = position;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the last bind of this row; after a list change, rebinding gives
        // the row a new listener with its current position.
        adapter.eventId = adapter.events.get(position).getId();
        adapter.heading = adapter.events.get(position).getHeading();
        adapter.description = adapter.events.get(position).getDescription();
        adapter.image = adapter.events.get(position).getImage();

        Intent intent = new Intent(adapter.context, DailyEventsNews.class);
        intent.putExtra("id", adapter.eventId);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("image", adapter.image);
        intent.putExtra("time", time);
        adapter.context.startActivity(intent);
    }
}
