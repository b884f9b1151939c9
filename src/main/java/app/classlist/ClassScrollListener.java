/*
 * Watches ClassFragment's list and asks for its next page when the user reaches the end, reading
 * and writing the fragment's public loading, lastPage and page fields.
 */
package app.classlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ClassScrollListener extends RecyclerView.OnScrollListener {
    public final ClassFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ClassScrollListener(ClassFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.loading && !fragment.lastPage) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // With 20 items, 6 on screen and item 14 first, 6 + 14 = 20 meets the total. The > 0
            // test skips a list still at its top and the -1 reported when nothing is laid out.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >0) {
                // Raised before the fetch so fetchPage requests the new page.
                fragment.page++;
                ClassFragment.fetchNextPage(fragment);
            }
        }
    }
}
