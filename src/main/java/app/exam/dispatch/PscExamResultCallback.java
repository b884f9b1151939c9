/*
 * Listener for an exam of type TYPE_SECTION, wrapped in PracticeSummaryFetchCallback; when
 * showSummary is called, it deletes that exam from the local store on a background thread by way
 * of PscExamNotifyTask.
 */
package app.exam.dispatch;

import android.os.AsyncTask;

import app.exam.ExamDao;
import app.practice.listeners.PracticeApi;

import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResult;
import com.alsavia.pscguidance.Model.PracticeSummery_Parent;

import java.util.List;

public class PscExamResultCallback implements PracticeApi.PracticeResultListener {
  
  /**
   * Read by PscExamNotifyTask, which casts it to ExamDaoImpl to delete exam.
   */
  public final ExamDao examDao;
  public final Exam exam;

  public PscExamResultCallback(ExamSyncTask syncTask, ExamDao examDao, Exam exam) {
    this.examDao = examDao;
    this.exam = exam;
  }

  @Override
  public void showSummary(List<PracticeResult_Parentwise> p, List<PracticeSummery_Parent> c, PracticeSummeryResult result, PracticeSummeryResponse response) {
    AsyncTask.execute(new PscExamNotifyTask(this));
  }

  @Override
  public void showError(String errorText) {

  }
}
