/*
 * Supplies an UPDATE OR ABORT statement for the Exam table that rewrites all thirteen columns of
 * the row found by examId. bind fills the fourteen placeholders from one Exam: thirteen for the
 * SET list and one for the WHERE key.
 */
package app.exam;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavia.pscguidance.Model.Exam;

public class ExamUpdateAdapter extends EntityDeletionOrUpdateAdapter<Exam> {
    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation cancels only this statement's changes; earlier
        // changes in the same transaction are kept.
        return "UPDATE OR ABORT `Exam` SET `user_id` = ?,`time` = ?,`attend_qs` = ?,`miss_qs` = ?,`correct_ans` = ?,`wrong_ans` = ?,`result` = ?,`type` = ?,`examId` = ?,`examNewId` = ?,`examName` = ?,`districtId` = ?,`instituteId` = ? WHERE `examId` = ?";
    }

    public ExamUpdateAdapter(ExamDaoImpl examDao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Exam value) {
        // Indexes 1 to 13 follow the SET list in order, the same layout the insertion adapter
        // uses.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getAttend_qs());
        stmt.bindLong(4, value.getMiss_qs());
        stmt.bindLong(5, value.getCorrect_ans());
        stmt.bindLong(6, value.getWrong_ans());
        if (value.getResult() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getResult());
        }
        stmt.bindLong(8, value.getType());
        if (value.getExamId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getExamId());
        }
        if (value.getExamNewId() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getExamNewId());
        }
        if (value.getExamName() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getExamName());
        }
        stmt.bindLong(12, value.getDistrictId());
        stmt.bindLong(13, value.getInstituteId());
        // Placeholder 14 is the WHERE key and takes the same examId as column 9. The row is
        // therefore found by its current examId and keeps that value; a null examId matches no
        // row.
        if (value.getExamId() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getExamId());
        }
    }
}
