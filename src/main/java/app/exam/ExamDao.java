/*
 * Data-access contract for exam results stored until upload. Rows are keyed by examId and can be
 * inserted, deleted, listed, fetched one at a time or counted.
 */
package app.exam;

import com.alsavia.pscguidance.Model.Exam;

import java.util.List;

/**
 * Exam results waiting to be uploaded; ExamDaoImpl is Room's implementation.
 */
public interface ExamDao {

    void insert(Exam exam);

    void delete(Exam exam);

    List<Exam> getAll();

    Exam getByExamId(String examId);

    /**
     * The examId column is the table's primary key, so this count can only be 0 or 1.
     */
    int countByExamId(String examId);
}
