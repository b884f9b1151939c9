/*
 * Runnable that inserts the exam through the app database's ExamDao and then schedules job id 1
 * for JobSchedulerService with any network type allowed. The insert comes first, so the row is
 * written before the job is scheduled.
 */
package app.exam.quiz;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.exam.AppDatabase;
import app.exam.ExamDao;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

public class ExamJobScheduler implements Runnable {
    public final TodayExamPage page;
    public final Exam exam;

    @Override
    public void run() {
        ExamDao db = AppDatabase.getInstance(page).database.getExamDao();
        db.insert(exam);
        // JobScheduler replaces a pending job that has the same id, so repeated runs keep a single
        // job.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(page.getPackageName(), JobSchedulerService.class.getName()));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        TodayExamPage.getJobScheduler(page).schedule(builder.build());
    }

    public ExamJobScheduler(TodayExamPage page, Exam exam) {
        this.page = page;
        this.exam = exam;
    }
}
