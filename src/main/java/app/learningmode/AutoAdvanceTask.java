package app.learningmode;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;

// Advances to the next question unless the current one is marked as answered.

public class AutoAdvanceTask implements Runnable {

    public final LearningMode mode;

    public AutoAdvanceTask(LearningMode mode) {

        this.mode = mode;

    }

    /**
     * LearningOptionClickListener clears answered before it schedules, so a tapped option still
     * leads here to advance.
     */
    @Override
    public void run() {

        if (!LearningMode.isAnswered(mode)) {

            LearningMode.advanceQuestion(mode);

        }

    }

}
