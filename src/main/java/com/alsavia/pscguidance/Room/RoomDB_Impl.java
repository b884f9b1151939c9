/*
 * Room implementation of RoomDB. It builds the SQLite open helper with an ExamDatabaseCallback,
 * tracks changes to the Exam table, lazily creates one shared ExamDaoImpl, and can wipe that
 * table.
 */
package com.alsavia.pscguidance.Room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.exam.ExamDao;
import app.exam.ExamDaoImpl;
import app.exam.ExamDatabaseCallback;

import java.util.HashMap;
import java.util.Set;

public final class RoomDB_Impl extends RoomDB {
    /**
     * Volatile so the unsynchronized first check in getExamDao sees a DAO that is fully built.
     */
    public volatile ExamDao _examDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two hash strings with the schema identity stored in the
        // database when it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new ExamDatabaseCallback(this, 5), "ca81bd3dfb9042c7367e891f97066abf", "a7a0da2c85d0714ebe90dd0433c44982");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The configuration must carry a context, because the SQLite helper builder needs one.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the Exam table is watched; it has no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Exam");
    }

    @Override
    public ExamDao getExamDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock stops two threads from each building one.
        if (_examDao != null) {
            return _examDao;
        } else {
            synchronized(this) {
                if(_examDao == null) {
                    _examDao = new ExamDaoImpl(this);
                }
                return _examDao;
            }
        }
    }

    /**
     * Room's open hook (ExamDatabaseCallback.onOpen): keeps the opened database and starts
     * invalidation tracking on it.
     */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM block on disk I/O.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `Exam`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full WAL checkpoint runs even if the delete failed, so the deleted rows are
            // moved into the main database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
