package com.alsavia.pscguidance.JobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;

import app.exam.dispatch.JobMessageCallback;

public class JobSchedulerService extends JobService
{
    /**
     * A Handler built in a field initializer binds to the constructing thread's looper, which is
     * the main thread for a service.
     */
    public final Handler handler = new Handler(new JobMessageCallback(this));

    /**
     * Returning true tells the system the job's work goes on after this returns; ExamSyncTask
     * calls jobFinished once the stored exams are sent.
     */
    @Override
    public boolean onStartJob(JobParameters params)
    {
        //put the job to a queue by using the handler

        handler.sendMessage(Message.obtain(handler, 1, params));

        return true;
    }

    //drop queued job messages
    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        // Jobs are only queued as what == 1, so this drops every one not yet handled. Returning
        // false asks for no reschedule.
        handler.removeMessages(1);
        return false;
    }
}
