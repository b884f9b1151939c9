/*
 * Reads and writes rows of the exam table as Exam objects through a RoomDatabase. Writes go
 * through two adapters built in the constructor: insert binds all thirteen columns into an INSERT
 * OR REPLACE, and delete binds only examId into a DELETE. Each write runs in its own transaction,
 * which commits only if binding and executing both succeed. Reads build a RoomSQLiteQuery, run it
 * through DBUtil.query and map the cursor's columns by name into Exam constructor arguments, then
 * close the cursor and release the statement in a finally block. Every method checks first that it
 * is not on the main thread.
 */
package app.exam;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavia.pscguidance.Model.Exam;

import java.util.ArrayList;
import java.util.List;

public final class ExamDaoImpl implements ExamDao {
    /**
     * The database that every adapter and query in this class runs against; the constructor hands
     * it to the adapters.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Exam> __insertionAdapterOfExam;

    public final EntityDeletionOrUpdateAdapter<Exam> __deletionAdapterOfExam;

    /**
     * The adapters are built once here and reused, so each write borrows their statement through
     * an acquire and release pair.
     */
    public ExamDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExam = new ExamInsertionAdapter(this, __db);
        this.__deletionAdapterOfExam = new ExamDeletionAdapter(this, __db);
        new ExamUpdateAdapter(this, __db);
    }

    /**
     * If binding or executing throws, the statement is released and the error rethrown, skipping
     * setTransactionSuccessful(); endTransaction() runs on every path.
     */
    public void insert(Exam exam) {
        // Throws on the main thread before any transaction is opened.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();

        try {
            EntityInsertionAdapter<Exam> insertionAdapter = this.__insertionAdapterOfExam;
            // The statement borrowed here is handed back through release on both the error path
            // and the normal path below.
            SupportSQLiteStatement stmt = insertionAdapter.acquire();

            try {
                ((ExamInsertionAdapter) insertionAdapter).bind(stmt, exam);
                // With INSERT OR REPLACE, a row that clashes on a unique key replaces the old row
                // instead of failing.
                stmt.executeInsert();
            } catch (Throwable e) {
                insertionAdapter.release(stmt);
                throw e;
            }

            insertionAdapter.release(stmt);

            // Marks the transaction for commit; if this line is not reached, endTransaction rolls
            // the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Binding and executeUpdateDelete() each have their own catch, so the statement is released
     * whichever step throws.
     */
    public void delete(Exam exam) {
        this.__db.assertNotMainThread();
        // The transaction wraps the single DELETE so that a failure in it leaves nothing
        // committed.
        this.__db.beginTransaction();

        try {
            EntityDeletionOrUpdateAdapter<Exam> deletionAdapter = this.__deletionAdapterOfExam;
            SupportSQLiteStatement stmt = deletionAdapter.acquire();

            try {
                ((ExamDeletionAdapter) deletionAdapter).bind(stmt, exam);
            } catch (Throwable e) {
                deletionAdapter.release(stmt);
                throw e;
            }
            try {
                // Removes every row whose examId equals the bound value. With a null examId the
                // condition is examId = NULL, which matches no row, so nothing is deleted.
                stmt.executeUpdateDelete();
            } catch (Throwable e) {
                deletionAdapter.release(stmt);
                throw e;
            }

            deletionAdapter.release(stmt);

            // Reached only if neither step threw; endTransaction() in the finally runs regardless.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }


    public List<Exam> getAll() {
        // Loads the whole table with no ORDER BY, so the list order is the order in which SQLite
        // returns the rows.
        String _sql = "SELECT * FROM exam";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        List<Exam> _result;
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here rather than part way through the rows. The Exam id comes from the user_id
            // column.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfAttendQs = CursorUtil.getColumnIndexOrThrow(_cursor, "attend_qs");
            int _cursorIndexOfMissQs = CursorUtil.getColumnIndexOrThrow(_cursor, "miss_qs");
            int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans");
            int _cursorIndexOfWrongAns = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_ans");
            int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
            int _cursorIndexOfExamNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "examNewId");
            int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
            int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteId");
            // Sized to the row count; an empty table gives an empty list, not null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The values are read in the order of the Exam constructor's thirteen parameters,
                // and several have the same type, so reordering either side would swap fields
                // without any error.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                int _tmpAttend_qs = _cursor.getInt(_cursorIndexOfAttendQs);
                int _tmpMiss_qs = _cursor.getInt(_cursorIndexOfMissQs);
                int _tmpCorrect_ans = _cursor.getInt(_cursorIndexOfCorrectAns);
                int _tmpWrong_ans = _cursor.getInt(_cursorIndexOfWrongAns);
                String _tmpResult = _cursor.getString(_cursorIndexOfResult);
                int _tmpType = _cursor.getInt(_cursorIndexOfType);
                String _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
                String _tmpExamNewId = _cursor.getString(_cursorIndexOfExamNewId);
                String _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
                int _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
                int _tmpInstituteId = _cursor.getInt(_cursorIndexOfInstituteId);
                _result.add(new Exam(_tmpId, _tmpTime, _tmpAttend_qs, _tmpMiss_qs, _tmpCorrect_ans, _tmpWrong_ans, _tmpResult, _tmpType, _tmpExamId, _tmpExamNewId, _tmpExamName, _tmpDistrictId, _tmpInstituteId));
            }
        } finally {
            // The cursor is closed and the statement returned to RoomSQLiteQuery's pool whether
            // the mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }


    /**
     * Returns the first matching row, or null when no row matches. If several rows share an
     * examId, only the first one the cursor yields is mapped.
     */
    public Exam getByExamId(String examId) {
        String _sql = "SELECT * FROM exam WHERE examId = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument is bound as SQL NULL. Because examId = NULL is never true, the method
        // then returns null.
        if (examId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, examId);
        }

        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        Exam _result;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfAttendQs = CursorUtil.getColumnIndexOrThrow(_cursor, "attend_qs");
            int _cursorIndexOfMissQs = CursorUtil.getColumnIndexOrThrow(_cursor, "miss_qs");
            int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_ans");
            int _cursorIndexOfWrongAns = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_ans");
            int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
            int _cursorIndexOfExamNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "examNewId");
            int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "examName");
            int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteId");
            // moveToFirst returns false when no row matched, which leads to the null result.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                int _tmpAttend_qs = _cursor.getInt(_cursorIndexOfAttendQs);
                int _tmpMiss_qs = _cursor.getInt(_cursorIndexOfMissQs);
                int _tmpCorrect_ans = _cursor.getInt(_cursorIndexOfCorrectAns);
                int _tmpWrong_ans = _cursor.getInt(_cursorIndexOfWrongAns);
                String _tmpResult = _cursor.getString(_cursorIndexOfResult);
                int _tmpType = _cursor.getInt(_cursorIndexOfType);
                String _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
                String _tmpExamNewId = _cursor.getString(_cursorIndexOfExamNewId);
                String _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
                int _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
                int _tmpInstituteId = _cursor.getInt(_cursorIndexOfInstituteId);
                _result = new Exam(_tmpId, _tmpTime, _tmpAttend_qs, _tmpMiss_qs, _tmpCorrect_ans, _tmpWrong_ans, _tmpResult, _tmpType, _tmpExamId, _tmpExamNewId, _tmpExamName, _tmpDistrictId, _tmpInstituteId);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }


    /**
     * Counts the rows with the given examId. For example, three rows with examId "A" give 3, and
     * none give 0.
     */
    public int countByExamId(String examId) {
        String _sql = "SELECT COUNT(*) FROM exam WHERE examId = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (examId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, examId);
        }

        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) without GROUP BY yields exactly one row, so the 0 fallback applies only if
            // the cursor is empty.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
