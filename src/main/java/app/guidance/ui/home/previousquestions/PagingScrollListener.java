/*
 * Drives paging for Pq_Sub_5. On each scroll it checks the activity's loading and end flags. When
 * the last item is visible it raises the page, marks loading, shows the progress bar and asks the
 * activity's loader for that page. The activity must clear the loading flag when the page arrives,
 * or no further page is requested.
 */
package app.guidance.ui.home.previousquestions;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_5;

/**
 * Asks for the next page of a subject's paper once its list is scrolled to the last item.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final Pq_Sub_5 activity;
    public final int userId;

    public PagingScrollListener(Pq_Sub_5 activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Returning while a page is in flight keeps repeated scroll events from requesting the
        // same page twice.
        if (Pq_Sub_5.isLoading(activity) || Pq_Sub_5.getEndReached(activity)) return;
        LinearLayoutManager layoutManager = Pq_Sub_5.getLayoutManager(activity);
        int first = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when no row is shown; otherwise, e.g. first 10
        // plus 5 children against 15 items, 15 >= 15, means the end is reached.
        if (first >= 0 && first + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
            // The page number rises before the request, so the loader receives the next page
            // rather than the current one.
            activity.page++;
            Pq_Sub_5.setLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loader.loadPqByStringsWithImage(activity, activity.examId, activity.yearId,
                    activity.distId, activity.subId, activity.page, userId);
        }
    }
}
