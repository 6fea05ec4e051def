/*
 * Opens the app's SQLite databases through SQLiteOpenHelper, builds and migrates their schema, and
 * runs every store method through one of two wrappers. doModifyOperations runs a write inside a
 * transaction, and doReadOperations runs a query and closes its cursor afterwards. Cache-info and
 * persist-task writes are queued on the single DB_EXECUTOR thread, while every other method runs
 * on the caller's thread. An exception in either wrapper goes to handleSQLiteException, which
 * shows a disk-full message, rebuilds all tables when a table is missing, or logs and optionally
 * reports the error. Two lazily built singletons use this class: the main database and a separate
 * offline one.
 */
package ru.valvonex.storage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.logging.applog.ExceptionManager;
import ru.valvonex.logging.applog.ILogDatabase;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.IOfflineFilesDatabase;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.PlayerDatabase;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.storage.db.operation.AddReportOperation;
import ru.valvonex.storage.db.operation.AddWatchHistoryOperation;
import ru.valvonex.storage.db.operation.SaveLocalHistoryOperation;
import ru.valvonex.storage.db.operation.AppLogReadOperation;
import ru.valvonex.storage.db.operation.CacheInfoReadAllOperation;
import ru.valvonex.storage.db.operation.CacheInfoSaveOperation;
import ru.valvonex.storage.db.operation.ClearWatchHistoryOperation;
import ru.valvonex.storage.db.operation.DatabaseReportReadOperation;
import ru.valvonex.storage.db.operation.DeletePersistTaskOperation;
import ru.valvonex.storage.db.operation.DeleteReportOperation;
import ru.valvonex.storage.db.operation.PersistTaskSaveOperation;
import ru.valvonex.storage.db.operation.SingleWatchHistoryReadOperation;
import ru.valvonex.storage.db.operation.UpdateWatchHistoryOperation;
import ru.valvonex.storage.db.operation.WatchHistoryReadOperation;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.cache.CacheInfo;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.tools.persisttask.PersistTaskStorage;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DiskUtils;
import ru.valvonex.utils.ExceptionsUtils;

public final class DatabaseStorageSqliteImpl extends SQLiteOpenHelper implements DatabaseStorage, IAdvDatabase, ILogDatabase, PersistTaskStorage, IOfflineFilesDatabase, PlayerDatabase {
    /**
     * One worker thread, so queued writes run one after another in the order they were submitted.
     * The submitting method returns before the write happens, and a failure reaches only
     * handleSQLiteException.
     */
    public static final  ExecutorService DB_EXECUTOR        = Executors.newSingleThreadExecutor(new NamedThreadFactory("db executor"));
    public static final  Object          INSTANCE_LOCK      = new Object();
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully built object. INSTANCE_LOCK
     * makes sure only one thread constructs it.
     */
    public static volatile DatabaseStorageSqliteImpl sInstance = null;

    /**
     * Set while createTables rebuilds the schema. While it is true, handleSQLiteException logs a
     * missing-table error instead of starting a second rebuild. Each instance has its own flag.
     */
    public volatile boolean mIsInRecreationProcess = false;

    /**
     * Passed to SQLiteOpenHelper. A file stored with a lower number goes through onUpgrade, and a
     * file with a higher number goes through onDowngrade, which forwards to onUpgrade.
     */
    private static final int VERSION = 85;

    /**
     * EventBus.sInstance.mContext is read on every call, before the singleton check.
     * EventBus.sInstance must therefore be set even when the instance already exists, or this
     * throws NullPointerException.
     */
    public static DatabaseStorageSqliteImpl getInstance() {
        return getInstance(EventBus.sInstance.mContext);
    }

    /**
     * Double-checked locking. Only the context from the first call is used; contexts passed on
     * later calls are ignored.
     */
    public static DatabaseStorageSqliteImpl getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new DatabaseStorageSqliteImpl(context, "ivi_db", VERSION);
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so instances come only from getInstance and getOfflineInstance.
     */
    private DatabaseStorageSqliteImpl(final Context context, final String name, final int version) {
        super(context, name, null, version);
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE avd (id INTEGER,campaign_id INTEGER,order_id INTEGER,watched_id TEXT,site TEXT,linux_time TIME,last_adv_block_linux_time TIME,type TEXT);");

        database.execSQL("CREATE TABLE tasks (key TEXT UNIQUE,type TEXT,data BLOB );");

        database.execSQL("CREATE TABLE local_history (url TEXT,data BLOB,time INTEGER);");

        database.execSQL("CREATE TABLE notification_data (id INTEGER PRIMARY KEY AUTOINCREMENT,timestamp INTEGER UNIQUE, content_id INTEGER, type INTEGER, attempt INTEGER, delivery_id TEXT, g_campaign TEXT );");

        database.execSQL("CREATE TABLE report (id INTEGER PRIMARY KEY AUTOINCREMENT,app_version INTEGER,name TEXT,email TEXT,subject TEXT,body TEXT,uid TEXT);");

        database.execSQL(IviWatchHistory.SQL_CREATE);

        final String CREATE_TABLE_APP_LOG = "CREATE TABLE table_app_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, request_date INTEGER, request_type TEXT, http_method TEXT, request_url TEXT, request_params TEXT, response_code INTEGER, response_message TEXT, response_date INTEGER);";
        database.execSQL(CREATE_TABLE_APP_LOG);

        // After each insert, if the table holds more than 300 rows, this deletes all but the 300
        // with the latest request_date. For example, the 301st insert removes the single oldest
        // row.
        final String CREATE_TABLE_APP_LOG_TRIGGER = "CREATE TRIGGER trigger_limit AFTER INSERT ON table_app_log WHEN (SELECT COUNT(*) FROM table_app_log)>300 BEGIN DELETE FROM table_app_log WHERE _id NOT IN (SELECT _id FROM table_app_log ORDER BY request_date DESC LIMIT 300); END;";
        database.execSQL(CREATE_TABLE_APP_LOG_TRIGGER);

        database.execSQL("CREATE TABLE offline_files (offline_file_key TEXT UNIQUE,offline_file_object_type TEXT,offline_file_is_for_verimatrix_user INTEGER,offline_file TEXT);");

        database.execSQL("CREATE TABLE cache_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_timestamp INTEGER, url TEXT, e_tag TEXT, session TEXT, life_time INTEGER);");

        // Trims only when the table passes 500 rows, and then keeps the 250 newest by
        // create_timestamp. The 501st insert therefore cuts the table to 250, and it grows back to
        // 500 before the next trim.
        final String CREATE_CACHE_KEYS_TRIGGER = "CREATE TRIGGER cache_keys_trigger_limit AFTER INSERT ON cache_keys WHEN (SELECT COUNT(*) FROM cache_keys)>500 BEGIN DELETE FROM cache_keys WHERE _id NOT IN (SELECT _id FROM cache_keys ORDER BY create_timestamp DESC LIMIT 250); END;";
        database.execSQL(CREATE_CACHE_KEYS_TRIGGER);

        database.execSQL("CREATE TABLE IF NOT EXISTS adv_cookie_sync (title TEXT UNIQUE, expire_timestamp INTEGER);");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, int newVersion) {
        L.d("New version: ", newVersion, " VERSION: ", VERSION, " Old version: ", oldVersion);
        // Reached only on a downgrade. It drops and recreates every table, discarding all stored
        // data. The flag is set meanwhile so that handleSQLiteException does not start a rebuild
        // of its own.
        if (oldVersion > newVersion) {
            mIsInRecreationProcess = true;
            Assert.safelyRunTask(() -> createTables(database));
            mIsInRecreationProcess = false;
        }

        // Runs on every version change, so these tables exist whatever version the file started
        // from.
        Assert.safelyRunTask(() -> database.execSQL("CREATE TABLE IF NOT EXISTS adv_cookie_sync (title TEXT UNIQUE, expire_timestamp INTEGER);"));
        Assert.safelyRunTask(() -> database.execSQL("CREATE TABLE IF NOT EXISTS watch_history (_ID INTEGER, compilation_id INTEGER, season INTEGER, episode INTEGER, watch_time INTEGER, duration INTEGER,watch_date INTEGER, watch_duration INTEGER);"));

        // Each step tests only oldVersion. An upgrade from 81 runs both this block and the one
        // below; an upgrade from 84 runs neither. The offline database is at version 5, so any
        // upgrade of it runs both.
        if (oldVersion < 82) {
            Assert.safelyRunTask(() -> {
                // cache_keys comes back empty, and its trimming trigger is recreated with it.
                database.execSQL("DROP TABLE IF EXISTS cache_keys");
                database.execSQL("DROP TRIGGER IF EXISTS cache_keys_trigger_limit");

                database.execSQL("CREATE TABLE cache_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_timestamp INTEGER, url TEXT, e_tag TEXT, session TEXT, life_time INTEGER);");

                final String CREATE_CACHE_KEYS_TRIGGER = "CREATE TRIGGER cache_keys_trigger_limit AFTER INSERT ON cache_keys WHEN (SELECT COUNT(*) FROM cache_keys)>500 BEGIN DELETE FROM cache_keys WHERE _id NOT IN (SELECT _id FROM cache_keys ORDER BY create_timestamp DESC LIMIT 250); END;";
                database.execSQL(CREATE_CACHE_KEYS_TRIGGER);
            });
        }

        if (oldVersion < 83) {
            // Any stored persist tasks are discarded. These statements run outside
            // Assert.safelyRunTask, so an SQL exception here propagates out of onUpgrade.
            database.execSQL("DROP TABLE IF EXISTS tasks");
            database.execSQL("CREATE TABLE tasks (key TEXT UNIQUE,type TEXT,data BLOB );");
        }

        // With VERSION at 85, this holds only on a downgrade from a newer file. For example, going
        // from 86 to 85 first rebuilds all tables above and then drops user_configs.
        if (oldVersion >= 85) {
            database.execSQL("DROP TABLE IF EXISTS user_configs");
        }
    }

    /**
     * Drops every table and both triggers, then recreates the same schema as onCreate, so all
     * stored data is lost. Used by the downgrade path and by missing-table recovery in
     * handleSQLiteException.
     */
    private void createTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS avd");
        database.execSQL("DROP TABLE IF EXISTS tasks");
        database.execSQL("DROP TABLE IF EXISTS local_history");
        database.execSQL("DROP TABLE IF EXISTS notification_data");
        database.execSQL("DROP TABLE IF EXISTS report");
        database.execSQL("DROP TABLE IF EXISTS watch_history");
        database.execSQL("DROP TABLE IF EXISTS table_app_log");
        database.execSQL("DROP TABLE IF EXISTS offline_files");
        database.execSQL("DROP TABLE IF EXISTS cache_keys");
        database.execSQL("DROP TRIGGER IF EXISTS trigger_limit");
        database.execSQL("DROP TRIGGER IF EXISTS cache_keys_trigger_limit");
        database.execSQL("DROP TABLE IF EXISTS adv_cookie_sync");

        database.execSQL("CREATE TABLE avd (id INTEGER,campaign_id INTEGER,order_id INTEGER,watched_id TEXT,site TEXT,linux_time TIME,last_adv_block_linux_time TIME,type TEXT);");

        database.execSQL("CREATE TABLE tasks (key TEXT UNIQUE,type TEXT,data BLOB );");

        database.execSQL("CREATE TABLE local_history (url TEXT,data BLOB,time INTEGER);");

        database.execSQL("CREATE TABLE notification_data (id INTEGER PRIMARY KEY AUTOINCREMENT,timestamp INTEGER UNIQUE, content_id INTEGER, type INTEGER, attempt INTEGER, delivery_id TEXT, g_campaign TEXT );");

        database.execSQL("CREATE TABLE report (id INTEGER PRIMARY KEY AUTOINCREMENT,app_version INTEGER,name TEXT,email TEXT,subject TEXT,body TEXT,uid TEXT);");

        database.execSQL(IviWatchHistory.SQL_CREATE);

        final String CREATE_TABLE_APP_LOG = "CREATE TABLE table_app_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, request_date INTEGER, request_type TEXT, http_method TEXT, request_url TEXT, request_params TEXT, response_code INTEGER, response_message TEXT, response_date INTEGER);";
        database.execSQL(CREATE_TABLE_APP_LOG);

        final String CREATE_TABLE_APP_LOG_TRIGGER = "CREATE TRIGGER trigger_limit AFTER INSERT ON table_app_log WHEN (SELECT COUNT(*) FROM table_app_log)>300 BEGIN DELETE FROM table_app_log WHERE _id NOT IN (SELECT _id FROM table_app_log ORDER BY request_date DESC LIMIT 300); END;";
        database.execSQL(CREATE_TABLE_APP_LOG_TRIGGER);

        database.execSQL("CREATE TABLE offline_files (offline_file_key TEXT UNIQUE,offline_file_object_type TEXT,offline_file_is_for_verimatrix_user INTEGER,offline_file TEXT);");

        database.execSQL("CREATE TABLE cache_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_timestamp INTEGER, url TEXT, e_tag TEXT, session TEXT, life_time INTEGER);");

        final String CREATE_CACHE_KEYS_TRIGGER = "CREATE TRIGGER cache_keys_trigger_limit AFTER INSERT ON cache_keys WHEN (SELECT COUNT(*) FROM cache_keys)>500 BEGIN DELETE FROM cache_keys WHERE _id NOT IN (SELECT _id FROM cache_keys ORDER BY create_timestamp DESC LIMIT 250); END;";
        database.execSQL(CREATE_CACHE_KEYS_TRIGGER);

        database.execSQL("CREATE TABLE IF NOT EXISTS adv_cookie_sync (title TEXT UNIQUE, expire_timestamp INTEGER);");
    }

    /**
     * setTransactionSuccessful is reached only after modify returns. If modify throws,
     * endTransaction rolls back every change the operation made. The exception is passed to
     * handleSQLiteException and not rethrown, so the caller cannot tell whether the write
     * happened.
     */
    public final void doModifyOperations(final ModifyOperations operations) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db != null) {
                db.beginTransaction();
                operations.modify(db);
                db.setTransactionSuccessful();
            }
        } catch (final Exception e) {
            // db is still null when getWritableDatabase itself threw. Otherwise the message
            // records whether the database was opened read-only.
            final String traceMessage = db != null ? ("DB: Operation = write; isReadOnly = " + db.isReadOnly()) : ("DB: Operation = write; db = null");
            handleSQLiteException(traceMessage, e);
        } finally {
            if (db != null) {
                try {
                    // Runs in finally so the transaction is always closed, even after a failure. A
                    // failure here is handled on its own.
                    db.endTransaction();
                } catch (final Exception e) {
                    handleSQLiteException("DB: Operation = write; isReadOnly = " + db.isReadOnly(), e);
                }
            }
        }
    }

    /**
     * Returns null when the query yields no cursor, yields zero rows, or throws. Otherwise read
     * receives the cursor positioned on its first row. The finally block closes the cursor right
     * after read returns, so read must copy out everything it needs, and its result must not keep
     * the cursor.
     */
    public final <T> T doReadOperations(final ReadOperations<T> operations) {
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = operations.query(db);
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        return operations.read(cursor);
                    }
                }
            }
        } catch (final Exception e) {
            handleSQLiteException("DB: Operation = read; isReadOnly = " + true, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Checks run in this order. A SQLiteFullException shows view message 2150. Otherwise free
     * space is queried, and if it is low the same message is shown. Otherwise a "no such table"
     * error triggers a rebuild, and anything else is logged and possibly reported. For example,
     * "no such table: report" with plenty of space free closes the helper, reopens it and
     * recreates every table.
     */
    public final void handleSQLiteException(final String traceMessage, final Exception e) {
        final EventBus bus = EventBus.sInstance;
        if (e instanceof SQLiteFullException) {
            if (bus != null) {
                // disk is full
                bus.sendViewMessage(2150);
            }
            Log.e("ivi", "disk is full, db sqlite exception " + ExceptionsUtils.getIviTrace(e));
        } else {
            // Stays -1 when there is no EventBus, no context, or the space query throws. That
            // skips the low-space branch.
            long availableSpace = -1;
            try {
                Context context = null;
                if (bus != null) {
                    context = bus.mContext;
                }
                if (context != null) {
                    availableSpace = DiskUtils.getDbAvailableSpace(context);
                }
            } catch (Exception ex) {
                L.e("DB", ex);
            }
            final long DISK_LIMIT_5MB = 5000;
            // 5000 is compared in the unit that DiskUtils.getDbAvailableSpace returns.
            if (availableSpace >= 0 && availableSpace < DISK_LIMIT_5MB) {
                if (bus != null) {
                    bus.sendViewMessage(2150);
                }
            } else {
                final String message = e.getMessage();
                // Checking the flag means a failure raised during a rebuild falls through to
                // logging, instead of nesting another rebuild.
                if (message != null && message.contains("no such table") && !mIsInRecreationProcess) {
                    try {
                        // Closing the helper makes the next getWritableDatabase open the file
                        // again.
                        close();
                    } catch (final Exception e2) {
                        L.e(e2);
                    }
                    try {
                        L.d("recreating database...");
                        final SQLiteDatabase db = getWritableDatabase();
                        // The flag is set only after getWritableDatabase succeeds. If opening
                        // throws, nothing is dropped and only the error is logged.
                        mIsInRecreationProcess = true;
                        Assert.safelyRunTask(() -> createTables(db));
                        mIsInRecreationProcess = false;
                        L.d("recreating database...success");
                    } catch (final Exception e2) {
                        L.d("recreating database...error");
                        L.e(e2);
                    }
                } else {
                    L.e("DB", e);
                    // With the toggle on, two reports are sent: the raw exception, then a wrapper
                    // whose message is traceMessage and whose cause is e.
                    if (AppConfiguration.FeatureToggles.Toggle.TECH_SEND_SQL_DATABASE_ERRORS.isOn()) {
                        ExceptionManager.getInstance().handleException(e, AppConfiguration.getAppVersion(), AppConfiguration.getActualOrBaseSubsite(), "SQLiteException");
                        final Exception fullDetailsException = new Exception(traceMessage, e);
                        ExceptionManager.getInstance().handleException(fullDetailsException, AppConfiguration.getAppVersion(), AppConfiguration.getActualOrBaseSubsite(), "SQLiteException");
                    }
                }
            }
        }
    }

    /** Stores a report that could not be sent, for a later resend. */
    public final void addReport(final BaseReport report) {
        doModifyOperations(new AddReportOperation(report));
    }

    /** Drops a stored report once it has been sent. */
    public final void deleteReport(final DatabaseReport report) {
        doModifyOperations(new DeleteReportOperation(report));
    }

    /** The stored reports still to send, none when the table is empty. */
    public final DatabaseReport[] getReports() {
        final DatabaseReport[] reports = doReadOperations(new DatabaseReportReadOperation());
        // A null result from doReadOperations becomes an empty array, so callers can iterate
        // without a null check.
        return reports != null ? reports : new DatabaseReport[0];
    }

    @Override
    public final IviWatchHistory getWatchHistory(final int contentId) {
        // Null when no row matches contentId or the read fails.
        return doReadOperations(new SingleWatchHistoryReadOperation(contentId));
    }

    /** The whole watch_history table, none when it is empty. */
    public final IviWatchHistory[] getWatchHistories() {
        final IviWatchHistory[] histories = doReadOperations(new WatchHistoryReadOperation(null, null, null));
        return histories != null ? histories : new IviWatchHistory[0];
    }

    @Override
    public final void addWatchHistories(final WatchHistory[] watchHistories) {
        doModifyOperations(new AddWatchHistoryOperation(watchHistories));
    }

    @Override
    public final void updateWatchHistory(final WatchHistory watchHistory) {
        doModifyOperations(new UpdateWatchHistoryOperation(watchHistory));
    }

    @Override
    public final void clearWatchHistory() {
        doModifyOperations(new ClearWatchHistoryOperation());
    }

    /** The watched item goes into local_history (its earlier row, if any, is replaced). */
    @Override
    public final void saveLocalHistory(final UserlistContent content) {
        doModifyOperations(new SaveLocalHistoryOperation(content));
    }

    @Override
    public final Collection getAllCacheInfo() {
        // Can be null when the table is empty or the read fails.
        return doReadOperations(new CacheInfoReadAllOperation());
    }

    @Override
    public final void saveOrUpdateCacheInfo(final CacheInfo cacheInfo) {
        // Queued on DB_EXECUTOR, so this returns before the row is written.
        DB_EXECUTOR.execute(() -> doModifyOperations(new CacheInfoSaveOperation(cacheInfo)));
    }

    @Override
    public final void savePersistTask(final PersistTask persistTask) {
        // Saves and deletes share DB_EXECUTOR. A save followed by a delete of the same task is
        // therefore applied in call order.
        DB_EXECUTOR.execute(() -> doModifyOperations(new PersistTaskSaveOperation(persistTask)));
    }

    @Override
    public final void deletePersistTask(final PersistTask persistTask) {
        DB_EXECUTOR.execute(() -> doModifyOperations(new DeletePersistTaskOperation(persistTask)));
    }

    @Override
    public final AppLog[] getAppLog() {
        // Null when the log is empty or the read fails, unlike getReports.
        return doReadOperations(new AppLogReadOperation());
    }

    /** Adds one entry to the app log; trigger_limit keeps the newest 300. */
    public final void saveEntry(final IviAppLog appLog) {
        // The row id returned by insert is ignored. The trimming trigger fires within this same
        // transaction.
        doModifyOperations(db -> db.insert("table_app_log", null, appLog.getContentValues()));
    }

    public static final Object OFFLINE_INSTANCE_LOCK = new Object();
    /**
     * Kept apart from sInstance and guarded by its own lock, so the offline database is created
     * independently of the main one.
     */
    public static volatile DatabaseStorageSqliteImpl sOfflineInstance = null;

    /**
     * A second helper on its own file at version 5, with the same onCreate and onUpgrade. It has
     * its own mIsInRecreationProcess flag.
     */
    public static DatabaseStorageSqliteImpl getOfflineInstance(final Context context) {
        if (sOfflineInstance == null) {
            synchronized (OFFLINE_INSTANCE_LOCK) {
                if (sOfflineInstance == null) {
                    sOfflineInstance = new DatabaseStorageSqliteImpl(context, "ivi_offline_db", 5);
                }
            }
        }
        return sOfflineInstance;
    }
}
