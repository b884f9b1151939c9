package app.exam.quiz;

import app.exam.ExamDao;
import app.exam.ExamDaoImpl;
import app.practice.listeners.PracticeApi;


import com.alsavia.pscguidance.Model.Exam;
import com.alsavia.pscguidance.Model.PracticeResult_Parentwise;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResult;
import com.alsavia.pscguidance.Model.PracticeSummery_Parent;

import java.util.List;

/**
 * Receives the practice result for one resent exam. On success the stored copy is deleted.
 */
public class ExamLoadCallback implements PracticeApi.PracticeResultListener {
    public final ExamLoadTask task;
    public final ExamDao examDao;
    public final Exam exam;

    public ExamLoadCallback(ExamLoadTask task, ExamDao examDao, Exam exam) {
        this.task = task;
        this.examDao = examDao;
        this.exam = exam;
    }

    /**
     * Errors are dropped: nothing is stored and no message is shown.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showSummary(List<PracticeResult_Parentwise> data, List<PracticeSummery_Parent> data1, PracticeSummeryResult practiceSummeryResult, PracticeSummeryResponse response) {
        ((ExamDaoImpl) examDao).delete(exam);
        // Runs only after the delete above has returned, so the list no longer finds the row.
        task.clickListener.adapter.listener.onListRefresh();
    }
}
