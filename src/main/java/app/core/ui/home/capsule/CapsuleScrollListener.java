/*
 * Endless-scroll trigger for Capsule_3's capsule list. On each scroll it checks the activity's
 * loading and last-page flags and measures how close the list is to its end. When the last item is
 * in view it bumps the activity's page, marks it loading, shows the progress bar and asks the
 * presenter for that page. The activity is the listener for the answer.
 */
package app.core.ui.home.capsule;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.Capsule.Capsule_3;

/** Asks for the next page of capsules once the list is scrolled to its last item. */
public class CapsuleScrollListener extends RecyclerView.OnScrollListener {

    public final Capsule_3 activity;
    public final int instituteId;
    public final int userId;

    public CapsuleScrollListener(Capsule_3 activity, int instituteId, int userId) {
        this.activity = activity;
        this.instituteId = instituteId;
        this.userId = userId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Keeps to one request at a time and stops asking once the last page is known.
        if (Capsule_3.isLoading(activity) || Capsule_3.isLastPage(activity)) return;
        LinearLayoutManager manager = Capsule_3.getLayoutManager(activity);
        int first = manager.findFirstVisibleItemPosition();
        // Example: first visible 15, 5 children shown, 20 items gives 20 >= 20 and loads. An empty
        // list reports -1 and is skipped.
        if (first >= 0 && manager.getChildCount() + first >= manager.getItemCount()) {
            // The page is raised before the request, so the presenter asks for the next page.
            activity.page++;
            // Nothing in this class clears the flag, so further scrolls stay quiet until something
            // else resets it.
            Capsule_3.setLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.presenter.fetchCapsules(activity, activity.subId, activity.status, instituteId, activity.page, userId);
        }
    }
}
