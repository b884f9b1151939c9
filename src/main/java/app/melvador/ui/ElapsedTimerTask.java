/*
 * Adds one to the adapter's elapsedSeconds on each run; QuestionAdapter schedules it every second.
 */
package app.melvador.ui;

import java.util.TimerTask;

public class ElapsedTimerTask extends TimerTask {
    public final QuestionAdapter questionList;
    public ElapsedTimerTask(QuestionAdapter questionList){ this.questionList=questionList; }
    @Override
    public void run(){ questionList.elapsedSeconds.incrementAndGet(); }
}
