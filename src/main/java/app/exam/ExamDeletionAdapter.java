/*
 * Supplies the DELETE statement for Exam rows keyed by examId and binds an Exam's examId into its
 * single placeholder, as NULL when the id is null. ExamDaoImpl.delete acquires the statement,
 * binds it and executes it.
 */
package app.exam;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavia.pscguidance.Model.Exam;

public class ExamDeletionAdapter extends EntityDeletionOrUpdateAdapter<Exam> {
    @Override
    public String createQuery() {
        return "DELETE FROM `Exam` WHERE `examId` = ?";
    }

    public ExamDeletionAdapter(ExamDaoImpl examDao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Exam value) {
        if (value.getExamId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getExamId());
        }
    }
}
