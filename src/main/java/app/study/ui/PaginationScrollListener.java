/*
 * Loads the next page of questions into a QuestionAnswer_4 screen as the user scrolls near the end
 * of the list, using that activity's loading and end flags and its layout manager.
 */
package app.study.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_4;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final QuestionAnswer_4 activity;
    public final int level;
    public final int subId;

    public PaginationScrollListener(QuestionAnswer_4 activity, int level, int subId) {
        this.activity = activity;
        this.level = level;
        this.subId = subId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Does nothing while a page is loading or after the last page, so repeated scroll events
        // send no extra requests.
        if (QuestionAnswer_4.isLoading(activity) || QuestionAnswer_4.reachedEnd(activity))
            return;

        int visibleItemCount = QuestionAnswer_4.getLayoutManager(activity).getChildCount();
        int totalItemCount = QuestionAnswer_4.getLayoutManager(activity).getItemCount();
        int firstVisibleItemPosition = QuestionAnswer_4.getLayoutManager(activity).findFirstVisibleItemPosition();

        // Example: 10 visible rows starting at 15 with 25 loaded gives 25 >= 25, so the next page
        // is requested; starting at 14 gives 24, so nothing loads. A negative first position means
        // no row is laid out.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {

            // The page number is raised before the load starts and the loading flag is set right
            // after, so the next scroll event stops at the first check.
            activity.page = activity.page + 1;
            QuestionAnswer_4.loadPageOf(activity, level, subId);
            QuestionAnswer_4.setLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
