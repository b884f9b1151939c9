/*
 * Opens the News_2 screen for a tapped announcement row. It logs the title and description already
 * in the adapter, then copies the id, title, description, author and image of the entry at
 * `position` into the adapter's public fields. It sends those fields as Intent extras and starts
 * the screen from the adapter's context.
 */
package app.announcements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Home.News.News_2;
import com.alsavia.pscguidance.Model.AnnouncementsResult;

public class AnnouncementClickListener implements View.OnClickListener {

    public final int position;
    public final AnnouncementsResult result;
    public final AnnouncementsAdapter adapter;

    public AnnouncementClickListener(AnnouncementsAdapter adapter, int position, AnnouncementsResult result) {
        this.adapter = adapter;
        this.position = position;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // This runs before the fields are overwritten, so it logs the previous click's values,
        // which are null on the first click.
        Log.e("adapter", "onClick: heading: " + adapter.title + "   des: " + adapter.description);
        // The data is read from the adapter's list at click time rather than from `result`, so
        // whatever entry is now at `position` is sent.
        adapter.id = adapter.announcements.get(position).getId();
        adapter.title = adapter.announcements.get(position).getTitle();
        adapter.description = adapter.announcements.get(position).getDescription();
        adapter.author = adapter.announcements.get(position).getAuthor();
        adapter.image = adapter.announcements.get(position).getImage();

        Log.e("TAG", "news: image name: "+ result.getImage());

        // The extra keys used here ("id", "title", "description", "image", "author") must match
        // what News_2 reads.
        Intent intent = new Intent(adapter.context, News_2.class);
        intent.putExtra("id", adapter.id);
        intent.putExtra("title", adapter.title);
        intent.putExtra("description", adapter.description);
        intent.putExtra("image", adapter.image);
        intent.putExtra("author", adapter.author);
        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
