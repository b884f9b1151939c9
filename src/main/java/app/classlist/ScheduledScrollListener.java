/*
 * Requests ScheduledFragment's next page once the end of the list is on screen, using the
 * fragment's public loading, lastPage and page fields as shared state.
 */
package app.classlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduledScrollListener extends RecyclerView.OnScrollListener {
    public final ScheduledFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ScheduledScrollListener(ScheduledFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Nothing happens while a request is in flight or after the last page.
        if (!fragment.loading && !fragment.lastPage) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // With 40 items, 5 visible and item 35 first, 5 + 35 = 40 triggers a fetch; a list
            // still at position 0, or reporting -1, does not.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems > 0) {
                // Raised before the call so fetchPage requests the following page.
                fragment.page++;
                ScheduledFragment.fetchNextPage(fragment);
            }
        }
    }
}
