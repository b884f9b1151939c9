/*
 * Reuses LearningClickListener's click handling and only changes the activity class it launches,
 * which is set after super has run.
 */
package app.home.modules.content.scert;

import com.alsavia.pscguidance.Home.PracticeMode.PracticeMode;
import com.alsavia.pscguidance.Home.SCERT.SCERT_4;

/**
 * Opens practice mode (type 2) on the shown lessons.
 */
public class PracticeClickListener extends LearningClickListener {

    public PracticeClickListener(SCERT_4 activity) {
        super(activity);
        screen = PracticeMode.class;
    }
}
