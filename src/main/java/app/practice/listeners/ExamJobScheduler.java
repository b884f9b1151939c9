/*
 * Saves an exam through the DAO and then schedules a background job for JobSchedulerService. The
 * PracticeSummary supplies the context for the database, the package name and the system service.
 */
package app.practice.listeners;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

import app.exam.AppDatabase;
import app.exam.ExamDao;
import app.exam.ExamDaoImpl;

public class ExamJobScheduler implements Runnable {
    public final Exam exam;
    public final PracticeSummary summary;

    public ExamJobScheduler(PracticeSummary summary, Exam exam) {
        this.summary = summary;
        this.exam = exam;
    }

    @Override
    public void run() {
        // getExamDao must return an ExamDaoImpl for the insert cast to work. The insert finishes
        // before the job is scheduled.
        ExamDao examDao = AppDatabase.getInstance(summary).database.getExamDao();
        ((ExamDaoImpl) examDao).insert(exam);
        // Job id 1 is fixed, so each new schedule replaces any pending job with that id.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(summary.getPackageName(), JobSchedulerService.class.getName()));
        // The job waits for any network.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobScheduler jobScheduler = (JobScheduler) summary.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Without the service the exam is still saved, but no job is scheduled.
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }
}
