/*
 * Pages notes on Subjects_3 from scroll events. It reads the activity's loading and end flags and
 * its layout manager, then calls the activity's presenter with the activity itself as listener.
 */
package app.guidance.core.features.subjects;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.Subjects.Subjects_3;

/** Asks for the next page of notes once the list is scrolled to its last item. */
public class NotesScrollListener extends RecyclerView.OnScrollListener {

    public final Subjects_3 activity;
    public final int userId;

    public NotesScrollListener(Subjects_3 activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (Subjects_3.isLoading(activity) || Subjects_3.hasReachedEnd(activity)) return;
        LinearLayoutManager manager = Subjects_3.getLayoutManager(activity);
        int first = manager.findFirstVisibleItemPosition();
        // Uses the same end test as the expired list: the first visible position plus the visible
        // count must reach the total, as in 12 + 8 >= 20. A position of -1 means nothing is laid
        // out.
        if (first >= 0 && manager.getChildCount() + first >= manager.getItemCount()) {
            // The page is raised before the request, so the fetch asks for the next page.
            activity.page++;
            Subjects_3.setLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.presenter.fetchNotes(activity, activity.subId, activity.status, activity.page, userId);
        }
    }
}
