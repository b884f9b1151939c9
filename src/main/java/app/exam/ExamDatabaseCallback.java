/*
 * Room open-helper delegate for RoomDB that creates and drops the Exam table and records Room's
 * schema identity hash. When the database opens, it passes the event to RoomDB_Impl.
 */
package app.exam;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alsavia.pscguidance.Room.RoomDB_Impl;

/**
 * Room's schema for RoomDB: the Exam table of results waiting for upload, keyed by examId.
 */
public class ExamDatabaseCallback extends RoomOpenHelper.Delegate {

    public final RoomDB_Impl database;

    public ExamDatabaseCallback(RoomDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // examId is a TEXT primary key declared NOT NULL. Every integer column is NOT NULL, while
        // result, examNewId and examName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Exam` (`user_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `attend_qs` INTEGER NOT NULL, `miss_qs` INTEGER NOT NULL, `correct_ans` INTEGER NOT NULL, `wrong_ans` INTEGER NOT NULL, `result` TEXT, `type` INTEGER NOT NULL, `examId` TEXT NOT NULL, `examNewId` TEXT, `examName` TEXT, `districtId` INTEGER NOT NULL, `instituteId` INTEGER NOT NULL, PRIMARY KEY(`examId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored hash with the compiled schema when it opens the database; it
        // must change with the CREATE statement.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca81bd3dfb9042c7367e891f97066abf')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Exam is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `Exam`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Lets RoomDB_Impl run its own setup for the opened database.
        database.onDatabaseOpened(db);
    }
}
