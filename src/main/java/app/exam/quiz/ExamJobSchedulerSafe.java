/*
 * Same steps as ExamJobScheduler, inserting the exam and then scheduling job id 1 for
 * JobSchedulerService on any network, but it looks the JobScheduler up through getSystemService
 * itself.
 */
package app.exam.quiz;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.exam.AppDatabase;
import app.exam.ExamDao;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamPage;
import com.alsavia.pscguidance.JobScheduler.JobSchedulerService;
import com.alsavia.pscguidance.Model.Exam;

public class ExamJobSchedulerSafe implements Runnable {
    public final TodayExamPage page;
    public final Exam exam;

    @Override
    public void run() {
        ExamDao db = AppDatabase.getInstance(page).database.getExamDao();
        db.insert(exam);
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(page.getPackageName(), JobSchedulerService.class.getName()));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobScheduler scheduler = (JobScheduler) page.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getSystemService may return null; the exam is then still inserted and only the
        // scheduling is skipped.
        if (scheduler != null) {
            scheduler.schedule(builder.build());
        }
    }

    public ExamJobSchedulerSafe(TodayExamPage page, Exam exam) {
        this.page = page;
        this.exam = exam;
    }
}
