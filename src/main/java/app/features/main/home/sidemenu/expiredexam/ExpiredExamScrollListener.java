/*
 * Pages the expired exam list from scroll events. It reads and changes the list screen's loading
 * flag and page number through that screen's static helpers, and reads its layout manager.
 */
package app.features.main.home.sidemenu.expiredexam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.ExpiredExam.ExpiredExamList;

/**
 * Requests the next page once the last loaded row is on screen, unless a page is loading or the
 * last page has come.
 */
public class ExpiredExamScrollListener extends RecyclerView.OnScrollListener {
    public final ExpiredExamList list;

    public ExpiredExamScrollListener(ExpiredExamList list) {
        this.list = list;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (ExpiredExamList.isLoading(list) || ExpiredExamList.isEndReached(list)) return;
        int firstVisible = list.layoutManager.findFirstVisibleItemPosition();
        // Fires when the visible rows reach the end. With 5 rows shown from position 15 of 20, 5 +
        // 15 >= 20 loads the next page. A first position of -1 means no rows are laid out yet.
        if (firstVisible >= 0 && list.layoutManager.getChildCount() + firstVisible >= list.layoutManager.getItemCount()) {
            ExpiredExamList.incrementPage(list);
            // The loading flag is set before the fetch, so further scroll events return early
            // until it is cleared.
            ExpiredExamList.setLoading(list, true);
            list.progressBar.setVisibility(View.VISIBLE);
            ExpiredExamList.fetchExams(list);
        }
    }
}
