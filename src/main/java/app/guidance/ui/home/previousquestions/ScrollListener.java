/*
 * Pages PreviousQuestions_5's NestedScrollView. When the scroll offset reaches the bottom and the
 * activity is neither loading nor at its end, it raises the page, marks loading and shows
 * progress. It then asks questionLoader for that page with the stored userId.
 */
package app.guidance.ui.home.previousquestions;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;

/**
 * Asks for the paper's next page once PreviousQuestions_5's scroll view reaches its bottom.
 */
public class ScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final PreviousQuestions_5 activity;
    public final int userId;

    public ScrollListener(PreviousQuestions_5 activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (PreviousQuestions_5.isLoading(activity) || PreviousQuestions_5.reachedEnd(activity)) return;
        // The bottom is the content child's height minus the viewport height; e.g. with 3000 and
        // 1000 it triggers at scrollY 2000. The scroll view must have a child.
        if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The activity must reset loading when the page completes, or this listener stays
            // inert.
            activity.page++;
            PreviousQuestions_5.setLoading(activity, true);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.questionLoader.loadPqByStrings(activity, activity.examId, activity.yearId,
                    activity.districtId, activity.page, userId);
        }
    }
}
