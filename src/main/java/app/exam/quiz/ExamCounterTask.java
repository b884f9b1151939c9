/*
 * Timer task that adds one to the owning PracticeAdapter's atomic elapsedSeconds counter each time
 * it runs.
 */
package app.exam.quiz;

import java.util.TimerTask;

public class ExamCounterTask extends TimerTask {
    public final PracticeAdapter owner;

    @Override
    public void run() {
        owner.elapsedSeconds.incrementAndGet();
    }

    public ExamCounterTask(PracticeAdapter owner) {
        this.owner = owner;
    }
}
