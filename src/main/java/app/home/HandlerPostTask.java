/*
 * Timer task that, each time the Timer runs it on the Timer's own thread, posts the stored
 * runnable to the handler so it runs on that handler's thread.
 */
package app.home;

import android.os.Handler;

import com.alsavia.pscguidance.Home.Home;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {
    public final Runnable task;
    public final Handler handler;

    @Override
    public void run() {
        this.handler.post(this.task);
    }

    public HandlerPostTask(Home home, Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
