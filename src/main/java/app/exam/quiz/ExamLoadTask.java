/*
 * Background job that looks up the stored exam whose id matches the clicked entry's id and submits
 * it through the adapter's helper. An ExamLoadCallback carries this task, the DAO and the found
 * exam to the reply.
 */
package app.exam.quiz;

import app.exam.AppDatabase;
import app.exam.ExamDaoImpl;

import com.alsavia.pscguidance.Model.Exam;

public class ExamLoadTask implements Runnable {
    public final ExamLoadClickListener clickListener;

    public ExamLoadTask(ExamLoadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        ExamDaoImpl examDao = (ExamDaoImpl) AppDatabase.getInstance(clickListener.adapter.context).database.getExamDao();
        // The DAO looks exams up by a string id, so the numeric id is converted first.
        String examId = String.valueOf(clickListener.exam.getId());
        Exam exam = examDao.getByExamId(examId);
        clickListener.adapter.helper.submitExam(new ExamLoadCallback(this, examDao, exam), exam);
    }
}
