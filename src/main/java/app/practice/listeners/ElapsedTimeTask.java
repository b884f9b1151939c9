/*
 * Each run of this timer task adds one to the owner's elapsed counter, so the counter counts
 * completed ticks.
 */
package app.practice.listeners;

import java.util.TimerTask;

public class ElapsedTimeTask extends TimerTask {
    public final PracticeAdapter owner;

    public ElapsedTimeTask(PracticeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.elapsed = owner.elapsed + 1;
    }
}
