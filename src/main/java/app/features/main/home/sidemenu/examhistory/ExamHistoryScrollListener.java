/*
 * Endless-scroll trigger for ExamHistoryDetails. On each scroll it checks the screen's loading and
 * end flags, then tests whether the last loaded row is visible. If so it raises the screen's page,
 * marks it loading, shows its progress bar and asks the presenter for that page. The screen is the
 * listener for the answer.
 */
package app.features.main.home.sidemenu.examhistory;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Home.SideMenu.ExamHistory.ExamHistoryDetails;

/**
 * Requests the next page once the last loaded row is on screen, unless a page is loading or the
 * last page has come.
 */
public class ExamHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final ExamHistoryDetails details;
    public final int userId;
    public final int examType;

    public ExamHistoryScrollListener(ExamHistoryDetails details, int userId, int examType) {
        this.details = details;
        this.userId = userId;
        this.examType = examType;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Keeps to one request at a time and stops once the end is reached.
        if (ExamHistoryDetails.isLoading(details) || ExamHistoryDetails.isEndReached(details)) return;
        LinearLayoutManager layoutManager = ExamHistoryDetails.getLayoutManager(details);
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // Example: first visible 12, 8 children shown, 20 items gives 20 >= 20 and loads. An empty
        // list reports -1 and is skipped.
        if (firstVisible >= 0 && layoutManager.getChildCount() + firstVisible >= layoutManager.getItemCount()) {
            // Raised before the request, so the presenter fetches the following page.
            details.page++;
            // This class never clears the flag, so later scrolls wait until something else resets
            // it.
            ExamHistoryDetails.setLoading(details, true);
            ExamHistoryDetails.getProgressBar(details).setVisibility(View.VISIBLE);
            details.detailsPresenter.getExamHistory(details, userId, examType, details.page);
        }
    }
}
