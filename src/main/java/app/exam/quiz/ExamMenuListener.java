/*
 * Popup menu handler that switches the practice list between showing all items (menu1) and not
 * (menu2), then scrolls its RecyclerView back to the first position. Other item ids change
 * nothing.
 */
package app.exam.quiz;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.R;

public class ExamMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TodayExamPage page;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu1:
                page.practiceAdapter.setShowAll(true);
                TodayExamPage.getPracticeRecyclerView(page).scrollToPosition(0);
                break;
            case R.id.menu2:
                page.practiceAdapter.setShowAll(false);
                TodayExamPage.getPracticeRecyclerView(page).scrollToPosition(0);
                break;
        }
        // Returns false for every item, including the two it handled.
        return false;
    }

    public ExamMenuListener(TodayExamPage page) {
        this.page = page;
    }
}
