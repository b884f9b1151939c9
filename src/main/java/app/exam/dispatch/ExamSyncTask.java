/*
 * Runs one sync pass on a background thread: it reads every stored Exam, submits each to the
 * server by its type, and reports the scheduled job finished. JobMessageCallback creates it for
 * each handler message, passing the Message whose obj carries the JobParameters. Each submission
 * gets a per-type result callback holding the DAO and the exam. That callback's showSummary later
 * schedules a notify task that deletes the exam, so an exam leaves the store only after its
 * showSummary runs.
 */
package app.exam.dispatch;

import android.app.job.JobParameters;
import android.os.Message;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.exam.AppDatabase;
import app.exam.ExamDaoImpl;
import app.practice.listeners.PracticeApi;
import app.practice.listeners.PracticeExamSummaryCallback;
import app.practice.listeners.PracticeSummaryFetchCallback;
import app.practice.listeners.PracticeSummaryReloadCallback;
import app.practice.listeners.PracticeSummaryRetryCallback;

import com.alsavia.pscguidance.Home.Practice.PracticeSummary;
import com.alsavia.pscguidance.Model.Exam;

import java.util.List;

/**
 * Uploads every exam held locally, one request per exam; requests are enqueued, so this loop does
 * not wait for replies. The job is reported finished when the loop ends.
 */
public class ExamSyncTask implements Runnable {
  
  public final JobMessageCallback service;
  public final Message message;

  public ExamSyncTask(JobMessageCallback service, Message msg) {
    this.service = service;
    this.message = msg;
  }

  @Override
  public void run() {
    // The JobSchedulerService serves as the Context for the database; the notify tasks later cast
    // this same DAO to ExamDaoImpl again to delete.
    ExamDaoImpl examDao = (ExamDaoImpl) AppDatabase.getInstance(service.jobService).database.getExamDao();
    List<Exam> list = examDao.getAll();
    // With nothing stored, the job is reported finished here. The loop then runs zero times and
    // the final check skips, so jobFinished is called once either way; with a null message it is
    // never called.
    if (list.size() == 0) {
      if ( message != null ) {
        service.jobService.jobFinished( (JobParameters) message.obj, false );
      }
    }
    
    // submits every stored exam by its type; each callback deletes the exam afterwards
    PracticeApi practiceApi = new PracticeApi();
    for (int i = 0; i < list.size(); i++) {
      Exam exam = list.get(i);
      // Branch order picks the endpoint, and any type not matched by the first four constants
      // falls to the practice-exam endpoint in the last branch.
      if (exam.getType() == PracticeSummary.TYPE_SUBJECT_WISE){
        TodayExamResultCallback callback = new TodayExamResultCallback(this, examDao, exam);
        // This endpoint gets both getExamNewId and getExamId along with ApiClient.token and the
        // answer counts; the listener is wrapped in PracticeSummaryRetryCallback for the enqueued
        // call.
        ApiClient.getClient().create( PscGuidanceApi.class).submitTodayExamSummaryWithOriginalId(ApiClient.token,exam.getId(),
                exam.getTime(),exam.getAttend_qs(),exam.getMiss_qs(),exam.getCorrect_ans(),
                exam.getWrong_ans(),exam.getExamNewId(),exam.getResult(),exam.getType(),exam.getExamId()
                ).enqueue(new PracticeSummaryRetryCallback(practiceApi, callback) );
        
      } else if (exam.getType() == PracticeSummary.TYPE_PRACTICE_TWO) {
        PqPracticeResultCallback callback = new PqPracticeResultCallback(this, examDao, exam);
        ApiClient.getClient().create( PscGuidanceApi.class).submitPqPracticeSummary(ApiClient.token,exam.getId(),
                exam.getTime(),exam.getAttend_qs(),exam.getMiss_qs(),exam.getCorrect_ans(),
                exam.getWrong_ans(),exam.getExamId(),exam.getResult(),exam.getType(),exam.getExamName()
        ).enqueue(new PracticeSummaryReloadCallback(practiceApi ,callback) );
        
      } else if (exam.getType() == PracticeSummary.TYPE_PRACTICE_ONE){
        // Only this type goes through PracticeApi.submitExam, with the bare callback instead of a
        // wrapped direct endpoint call.
        ExamResultCallback callback = new ExamResultCallback(this, examDao, exam);
        practiceApi.submitExam(callback,exam);
        
      } else if (exam.getType() == PracticeSummary.TYPE_SECTION){
        PscExamResultCallback callback = new PscExamResultCallback(this, examDao, exam);
        // The exam id is sent as an int: null becomes 0, and a non-numeric id throws
        // NumberFormatException out of run, which skips the remaining exams and the final
        // jobFinished call.
        ApiClient.getClient().create( PscGuidanceApi.class).submitPscExamSummary(ApiClient.token,exam.getId(),
                exam.getTime(),exam.getAttend_qs(),exam.getMiss_qs(),exam.getCorrect_ans(),
                exam.getWrong_ans(),exam.getExamId()!=null?Integer.parseInt(exam.getExamId()):0,exam.getResult(),exam.getType(),exam.getDistrictId(),exam.getInstituteId()
        ).enqueue(new PracticeSummaryFetchCallback(practiceApi ,callback) );
        
      }  else {
        PracticeExamResultCallback callback = new PracticeExamResultCallback(this, examDao, exam);
        ApiClient.getClient().create( PscGuidanceApi.class).submitPracticeExamSummary(ApiClient.token,exam.getId(),
                exam.getTime(),exam.getAttend_qs(),exam.getMiss_qs(),exam.getCorrect_ans(),
                exam.getWrong_ans(),exam.getResult(),exam.getType(),exam.getExamId()
        ).enqueue(new PracticeExamSummaryCallback(practiceApi ,callback) );
        
      }
    }
    // Once every stored exam is sent, the job is reported finished in the same way.
    if (list.size() > 0 && message != null) {
      // Passing false asks the scheduler not to reschedule the job; this runs right after the last
      // enqueue, before any reply arrives.
      service.jobService.jobFinished( (JobParameters) message.obj, false );
    }
  }
}
