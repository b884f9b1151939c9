/*
 * Drives paging for SCERT_4 by reading and changing that screen's fields directly. When the
 * content's bottom is reached, it raises the screen's page counter, marks it loading, shows its
 * progress bar and asks the presenter for that page, with the screen as the view. The screen has
 * to clear its loading flag when the page arrives, or no further page is ever requested.
 */
package app.home.modules.content.scert;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alsavia.pscguidance.Home.SCERT.SCERT_4;

/**
 * Asks for the next page of lessons once SCERT_4's scroll view reaches its bottom.
 */
public class LessonScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final SCERT_4 activity;
    public final int userId;

    public LessonScrollListener(SCERT_4 activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll events keep firing during a load, so the loading flag is what stops a second
        // request for the same page.
        if (SCERT_4.getIsLoading(activity) || SCERT_4.getIsLastPage(activity)) return;
        // The bottom is reached once scrollY covers the child's height minus the viewport's
        // height. For example, content 2000 px tall in an 800 px view triggers at scrollY 1200 or
        // more.
        if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The counter is raised before the call, so the request asks for the following page.
            activity.pageNumber++;
            SCERT_4.setIsLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.presenter.loadLessons(activity, activity.subjectId, activity.classId,
                    activity.pageNumber, activity.status, userId);
        }
    }
}
