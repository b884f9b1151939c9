/*
 * Builds one learning-mode Intent when constructed and starts a copy of it on every click. The
 * public constructors read the exam, year and district ids from the given activity at that moment,
 * plus the subject id for Pq_Sub_5. The activity must therefore have set them before creating the
 * listener, and later changes are not seen.
 */
package app.guidance.ui.home.previousquestions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;

/**
 * Opens learning mode on the shown paper: type 3 for a paper, type 4 for a subject's part of it.
 */
public class LearningClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Intent intent;

    public LearningClickListener(PreviousQuestions_5 activity) {
        // The subject extra is null on this paper route.
        this(activity, LearningMode.class, 3, activity.examId, activity.yearId, activity.districtId, null);
    }

    public LearningClickListener(Pq_Sub_5 activity) {
        this(activity, LearningMode.class, 4, activity.examId, activity.yearId, activity.distId, activity.subId);
    }

    /**
     * Protected so PracticeClickListener can reuse the same extras with another screen class.
     */
    protected LearningClickListener(Activity activity, Class<?> screen, int type, String examId, String yearId,
                                    String distId, String subId) {
        this.activity = activity;
        intent = new Intent(activity, screen)
                .putExtra("type", type)
                .putExtra("pqexam_id", examId)
                .putExtra("pqyear_id", yearId)
                .putExtra("pqdist_id", distId)
                .putExtra("subject", subId);
    }

    @Override
    public void onClick(View v) {
        // A fresh copy per click keeps the stored template separate from each Intent that is
        // started.
        activity.startActivity(new Intent(intent));
    }
}
