/*
 * Reuses LearningClickListener's template Intent and onClick, changing only the screen to
 * PracticeMode. It sends type 3 for PreviousQuestions_5, and type 4 with the subject for Pq_Sub_5.
 * The ids are read from the activity when the listener is created.
 */
package app.guidance.ui.home.previousquestions;

import com.alsavia.pscguidance.Home.PracticeMode.PracticeMode;
import com.alsavia.pscguidance.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.pscguidance.Home.PreviousQuestions.PreviousQuestions_5;

/**
 * Opens practice mode on the shown paper, with the same extras as LearningClickListener.
 */
public class PracticeClickListener extends LearningClickListener {

    public PracticeClickListener(PreviousQuestions_5 activity) {
        super(activity, PracticeMode.class, 3, activity.examId, activity.yearId, activity.districtId, null);
    }

    public PracticeClickListener(Pq_Sub_5 activity) {
        super(activity, PracticeMode.class, 4, activity.examId, activity.yearId, activity.distId, activity.subId);
    }
}
