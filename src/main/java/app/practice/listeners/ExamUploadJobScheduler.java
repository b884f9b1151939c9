/*
 * Saves an exam to the local database and then schedules a background job that waits for a network
 * connection. The two steps run in order inside run(), on whatever thread executes this Runnable.
 */
package app.practice.listeners;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.exam.AppDatabase;
import app.exam.ExamDao;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

public class ExamUploadJobScheduler implements Runnable {
    public final Practice_2 practice;
    public final Exam exam;

    public ExamUploadJobScheduler(Practice_2 practice, Exam exam) {
        this.practice = practice;
        this.exam = exam;
    }

    @Override
    public void run() {
        ExamDao examDao = AppDatabase.getInstance(practice).database.getExamDao();
        examDao.insert(exam);
        // The job id is fixed at 1, so scheduling again while a job with that id is pending
        // replaces it rather than queueing a second one.
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(practice.getPackageName(), JobSchedulerService.class.getName()));
        // NETWORK_TYPE_ANY lets the job start on any connected network, metered or not.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        Practice_2.getJobScheduler(practice).schedule(builder.build());
    }
}
