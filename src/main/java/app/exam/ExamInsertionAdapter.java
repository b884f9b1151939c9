/*
 * Supplies the INSERT OR REPLACE statement for the Exam table and binds every field of an Exam
 * into its thirteen placeholders, in the same order as the column list. ExamDaoImpl.insert
 * acquires the statement, binds it, executes it and releases it.
 */
package app.exam;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavia.pscguidance.Model.Exam;

public class ExamInsertionAdapter extends EntityInsertionAdapter<Exam> {
    @Override
    public String createQuery() {
        // The order of the placeholders sets the indexes used in bind, so adding or moving a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `Exam` (`user_id`,`time`,`attend_qs`,`miss_qs`,`correct_ans`,`wrong_ans`,`result`,`type`,`examId`,`examNewId`,`examName`,`districtId`,`instituteId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ExamInsertionAdapter(ExamDaoImpl examDao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Exam value) {
        // Integer fields are bound with bindLong, and the entity's id is stored in the user_id
        // column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getAttend_qs());
        stmt.bindLong(4, value.getMiss_qs());
        stmt.bindLong(5, value.getCorrect_ans());
        stmt.bindLong(6, value.getWrong_ans());
        // Each text field is checked for null first; a null value is stored as SQL NULL through
        // bindNull, and any other value through bindString.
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
        // The last two indexes, 12 and 13, take districtId and instituteId, matching the end of
        // the column list.
        stmt.bindLong(12, value.getDistrictId());
        stmt.bindLong(13, value.getInstituteId());
    }
}
