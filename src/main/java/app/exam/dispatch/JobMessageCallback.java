/*
 * Handler callback that turns each message sent to the job service's handler into an ExamSyncTask
 * run on AsyncTask's pool, keeping the message for its JobParameters.
 */
package app.exam.dispatch;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;

public class JobMessageCallback implements Handler.Callback {
  
  public final JobSchedulerService jobService;

  public JobMessageCallback(JobSchedulerService service) {
    this.jobService = service;
  }

  @Override
  public boolean handleMessage(Message msg) {
    AsyncTask.execute(new ExamSyncTask(this, msg));
    // Returning true marks the message handled, so the Handler does not pass it to its own
    // handleMessage.
    return true;
  }
}
