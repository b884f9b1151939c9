/*
 * Builds the app's Room database by hand and keeps one shared copy. The constructor checks the
 * context, picks a journal mode from the device's memory class and assembles a
 * DatabaseConfiguration for the file name "MyInstituter". It then loads RoomDB's _Impl class by
 * reflection, initialises it with that configuration and stores it in database. getInstance is the
 * entry point: it constructs on the first call and returns the same object afterwards.
 */
package app.exam;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.alsavia.pscguidance.Room.RoomDB;

import java.util.concurrent.Executor;

public class AppDatabase {
    /**
     * Set by getInstance on its first call and returned unchanged after that.
     */
    public static AppDatabase instance;
    /**
     * Already initialised with the configuration by the time the constructor returns.
     */
    public RoomDB database;

    public AppDatabase(Context mContext) {
        if ("MyInstituter".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (mContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // One IO thread executor is passed to the configuration in both executor positions, so
        // queries and transactions share it.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // Low-RAM devices get TRUNCATE journaling and all others get WRITE_AHEAD_LOGGING.
        DatabaseConfiguration configuration = new DatabaseConfiguration(mContext, "MyInstituter", openHelperFactory,
                migrationContainer, null, true, ((android.app.ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, executor, executor, false, false, true,
                null, null, null);
        // Room's generated implementation is named <Outer_Inner>_Impl in the same package
        String packageName = RoomDB.class.getPackage().getName();
        String canonicalName = RoomDB.class.getCanonicalName();
        // Example: RoomDB in com.alsavia.pscguidance.Room has canonical name
        // com.alsavia.pscguidance.Room.RoomDB, which gives "RoomDB_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;
        // Every reflection failure becomes an unchecked RuntimeException, so construction either
        // yields an initialised database or throws.
        try {
            // For a class in the default package, the bare implName is loaded without a package
            // prefix.
            impl = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + RoomDB.class.getCanonicalName() + ". "
                    + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + RoomDB.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + RoomDB.class.getCanonicalName());
        }
        RoomDatabase roomDatabase = (RoomDatabase) impl;
        // The configuration (file name, helper factory, executors, journal mode) reaches the
        // instance here, before it is exposed through database.
        roomDatabase.init(configuration);
        database = (RoomDB) roomDatabase;
    }

    /**
     * Synchronized so two threads cannot both see null and build two databases. The context is
     * read only on the first call; later calls return the existing instance whatever context they
     * pass.
     */
    public static synchronized AppDatabase getInstance(Context mContext) {
        if (instance == null) {
            instance = new AppDatabase(mContext);
        }
        return instance;
    }
}
