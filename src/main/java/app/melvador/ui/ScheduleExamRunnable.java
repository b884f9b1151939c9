/*
 * Stores an Exam in the local database, then schedules JobSchedulerService through the screen's
 * JobScheduler so the job runs once any network is available.
 */
package app.melvador.ui;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.exam.AppDatabase;
import app.exam.ExamDao;
import app.exam.ExamDaoImpl;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

public class ScheduleExamRunnable implements Runnable {
    public final MelvaDor activity;
    public final Exam exam;
    public ScheduleExamRunnable(MelvaDor activity, Exam exam){
        this.activity=activity; this.exam=exam;
    }
    @Override
    public void run(){
        // The insert comes first, so the exam row is written before the job is scheduled.
        ExamDao examDao=AppDatabase.getInstance(activity).database.getExamDao();
        ((ExamDaoImpl) examDao).insert(exam);
        // With a fixed job id of 1, scheduling again replaces any pending job with that id instead
        // of adding a second one.
        JobInfo.Builder builder=new JobInfo.Builder(1,
                new ComponentName(activity.getPackageName(),
                        JobSchedulerService.class.getName()));
        // The job waits for any connection.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        MelvaDor.getJobScheduler(activity).schedule(builder.build());
    }
}
