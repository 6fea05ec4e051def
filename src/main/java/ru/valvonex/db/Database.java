/*
 * Backs two singleton SQLite databases, the main one and the offline one, which share one schema:
 * ad impressions, persisted tasks, local history, reports, watch history, a request log, offline
 * files and cache keys. Every read goes through doReadOperations, which opens a readable database,
 * runs a ReadOperations query and hands read a cursor already on its first row, returning null for
 * empty results or failures. Every write goes through doModifyOperations inside a transaction that
 * commits only when the operation returns non-null. All public writes are queued on one static
 * single-thread executor, so they run one at a time in submission order, while public reads run on
 * the caller's thread. Any SQL exception reaches handleSQLiteException, which rebuilds every table
 * on low space or a missing table and otherwise reports the failure.
 */
package ru.valvonex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.logging.applog.ExceptionManager;
import ru.valvonex.logging.applog.ILogDatabase;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.AppLog;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.IOfflineFilesDatabase;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.PreviousData;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.cache.CacheInfo;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.tools.persisttask.PersistTaskStorage;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DiskUtils;
import ru.valvonex.utils.GZIPUtils;
import ru.valvonex.utils.StringUtils;

public final class Database extends SQLiteOpenHelper implements IDatabase, ILogDatabase, IAdvDatabase,
        IOfflineFilesDatabase, PersistTaskStorage {

    private static final String OFFLINE_DB_NAME = "ivi_offline_db";
    /**
     * onUpgrade compares the new version only with DATABASE_VERSION, so an offline upgrade or
     * downgrade, which never reaches 79, always takes the branch that drops and recreates every
     * table.
     */
    private static final int OFFLINE_DATABASE_VERSION = 5;

    private static final String DATABASE_NAME = "ivi_db";
    /**
     * onUpgrade keeps existing data only when moving to exactly this version from a positive old
     * version, and then rebuilds only cache_keys.
     */
    private static final int DATABASE_VERSION = 79;

    /**
     * Non-null markers: doModifyOperations commits only on a non-null result, so
     * SimpleModifyOperations returns this value to commit every write that finishes without an
     * exception.
     */
    private static final Boolean TRANSACTION_SUCCESSFUL = true;
    private static final Boolean READ_SUCCESSFUL = true;

    /**
     * Runs inside the transaction opened by doModifyOperations; returning null or throwing rolls
     * back everything the operation did.
     */
    interface ModifyOperations<T> {
        T modify(SQLiteDatabase db) throws Exception;
    }

    /**
     * For writes with no useful result: finishing without an exception always yields
     * TRANSACTION_SUCCESSFUL, so the transaction commits.
     */
    abstract static class SimpleModifyOperations implements ModifyOperations<Boolean> {
        public abstract void doModifyOperations(SQLiteDatabase db) throws Exception;

        @Override
        public Boolean modify(SQLiteDatabase db) throws Exception {
            doModifyOperations(db);
            return TRANSACTION_SUCCESSFUL;
        }
    }

    /**
     * query builds the cursor; doReadOperations calls read only when that cursor is non-empty and
     * already on its first row, and closes the cursor itself afterwards. The read implementations
     * here depend on this and use do/while loops that start at the current row.
     */
    public interface ReadOperations<T> {
        Cursor query(SQLiteDatabase db) throws Exception;

        T read(Cursor cursor) throws Exception;
    }

    /**
     * For reads that fill state held outside the operation, such as the map in getMap; the Boolean
     * result only marks that read ran.
     */
    abstract static class SimpleReadOperations implements ReadOperations<Boolean> {

        public abstract void doReadOperations(Cursor cursor) throws Exception;

        @Override
        public final Boolean read(Cursor cursor) throws Exception {
            doReadOperations(cursor);
            return READ_SUCCESSFUL;
        }
    }

    /**
     * True while recreateTables runs, so a "no such table" failure raised during a rebuild is
     * reported instead of starting another rebuild. Volatile because the executor thread and
     * caller threads both read it.
     */
    private volatile boolean mIsInRecreationProcess = false;

    /**
     * Static, so the main and offline instances share this one thread; their writes are serialized
     * together.
     */
    private static final ExecutorService DB_EXECUTOR =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("db executor"));

    /**
     * Used by handleSQLiteException to locate the main database file for its error report.
     */
    private Context mContext;

    /**
     * Private: instances come only from getInstance and getOfflineInstance, one per database name.
     */
    private Database(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
        mContext = context;
    }

    private static final Object sInstanceLock = new Object();
    private static volatile Database sInstance = null;

    /**
     * Takes its context from EventBus.getInst(), so EventBus must already hold a context the first
     * time this is called.
     */
    public static Database getInstance() {
        return getInstance(EventBus.getInst().mContext);
    }

    /**
     * Double-checked locking on a volatile field: only the first call creates the instance, and
     * later calls ignore the context they pass.
     */
    public static Database getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                if (sInstance == null) {
                    sInstance = new Database(context, DATABASE_NAME, DATABASE_VERSION);
                }
            }
        }
        return sInstance;
    }

    private static final Object sOfflineInstanceLock = new Object();
    private static volatile Database sOfflineInstance = null;

    /**
     * Same pattern as getInstance with its own lock and field, so the offline database is an
     * independent second instance of this class.
     */
    public static Database getOfflineInstance(Context context) {
        if (sOfflineInstance == null) {
            synchronized (sOfflineInstanceLock) {
                if (sOfflineInstance == null) {
                    sOfflineInstance = new Database(context, OFFLINE_DB_NAME, OFFLINE_DATABASE_VERSION);
                }
            }
        }
        return sOfflineInstance;
    }

    /**
     * Returns null when no database is available, the cursor is null or empty, moveToFirst fails,
     * or any step throws; the cursor is closed in finally on every path, including after read
     * returns.
     */
    public <T> T doReadOperations(ReadOperations<T> operations) {

        Cursor cursor = null;
        try {
            final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            if (sqLiteDatabase == null) {
                return null;
            }
            cursor = operations.query(sqLiteDatabase);

            // An empty result never reaches read, so callers get null rather than an empty array
            // or list; getIds and the lastAdv methods turn null into defaults.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    return operations.read(cursor);
                }
            }
        } catch (Exception e) {
            // Errors are passed to handleSQLiteException and not rethrown, so callers see them
            // only as a null result.
            handleSQLiteException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Opens a transaction, runs the operation and marks it successful only for a non-null result;
     * endTransaction in finally then commits or rolls back. On a rollback or exception this
     * returns null.
     */
    private <T> T doModifyOperations(ModifyOperations<T> operations) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db != null) {
                db.beginTransaction();
                final T result = operations.modify(db);
                // A Long of -1 from an insert is still non-null, so such operations commit
                // whatever else they did, as savePersistTask relies on after its fallback update.
                if (result != null) {
                    db.setTransactionSuccessful();
                    return result;
                }
            }
        } catch (Exception e) {
            handleSQLiteException(e);
        } finally {
            // endTransaction gets its own try so a failure while committing also reaches
            // handleSQLiteException instead of escaping to the executor.
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                handleSQLiteException(e);
            }
        }
        return null;
    }

    // clients addApis

    public void insertAppLog(final AppLog appLog) {
        // The lambda returns the insert's Long row id, which is non-null even when it is -1, so it
        // commits; trigger_limit then trims the table back to 300 rows.
        DB_EXECUTOR.execute(() -> doModifyOperations(db -> db.insert("table_app_log", null, appLogValues(appLog))));
    }

    @Override
    public void doSaveAdvLink(final String watchId, final Adv adv, final String subsite) {
        addAdv(adv, watchId, subsite);
    }

    @Override
    public void doSaveAdvBlockFinish(final Adv adv, final long finishTimeMillis) {
        saveLastAdvBlockTime(adv, finishTimeMillis);
    }

    /**
     * Finds an avd row by ad id and type, then sets last_adv_block_linux_time on every row with
     * that id and type. Does nothing for a null ad, id 0 or null type. The read and the update run
     * one after another on the executor thread in separate transactions.
     */
    public void saveLastAdvBlockTime(final Adv adv, final long currentTimeMillis) {
        DB_EXECUTOR.execute(() -> {
            if (adv != null && adv.id != 0 && adv.type != null) {
                final Integer id = Database.this.doReadOperations(new ReadOperations<Integer>() {
                    @Override
                    public Cursor query(SQLiteDatabase db) throws Exception {
                        final String queryString = "SELECT * FROM %1$2s WHERE %2$2s = %3$2s AND %4$2s = ?";
                        // Each format argument is rendered as a string at least two characters
                        // wide, so a one-digit id such as 5 becomes " 5", which SQL ignores; the
                        // id goes into the SQL text while the type is bound as a parameter.
                        final String query = String.format(queryString, "avd", "id", adv.id, "type");
                        return db.rawQuery(query, new String[]{adv.type});
                    }

                    @Override
                    public Integer read(Cursor cursor) throws Exception {
                        // Returns null when there is no id column, which skips the update below.
                        final int index = cursor.getColumnIndex("id");
                        if (index >= 0) {
                            return cursor.getInt(index);
                        }
                        return null;
                    }
                });
                // id is null when no avd row matched (empty cursor) or the read failed; then
                // nothing is updated.
                if (id != null) {
                    Database.this.doModifyOperations(new SimpleModifyOperations() {
                        @Override
                        public void doModifyOperations(SQLiteDatabase db) throws Exception {
                            final String whereClause =
                                    "id =? AND type = ?";
                            // Matches on id and type, so only rows of this ad type are updated.
                            db.update("avd", lastAdvBlockTimeValues(currentTimeMillis), whereClause,
                                    new String[]{String.valueOf(id), adv.type});
                        }
                    });
                }
            }
        });
    }

    @Override
    public AppLog[] getAppLog() {
        // Newest first by _id; returns null rather than an empty array when the table is empty.
        return doReadOperations(new ReadOperations<AppLog[]>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.query("table_app_log", null, null, null, null, null, "_id DESC");
            }

            @Override
            public AppLog[] read(Cursor cursor) throws Exception {
                final List<AppLog> appLogs = new ArrayList<>(cursor.getCount());
                do {
                    appLogs.add(new IviAppLog(cursor));
                } while (cursor.moveToNext());
                return appLogs.toArray(new AppLog[appLogs.size()]);
            }
        });
    }

    // clients addApis

    // local history addApis

    public void saveLocalHistory(final UserlistContent localHistory) {
        // A null entry is ignored; otherwise the write is queued and this returns at once.
        if (localHistory != null) {
            DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
                @Override
                public void doModifyOperations(SQLiteDatabase db) throws Exception {
                    // The key is an MD5 of the negated compilation flag followed by the content
                    // id; for content 42 not from a compilation it hashes "true42", so one id with
                    // the two flag values gets two separate rows.
                    final String url = StringUtils.getMd5Hash(
                            String.valueOf(!localHistory.isVideoFromCompilation()) + String.valueOf(localHistory.id));
                    // Delete then insert in one transaction acts as a replace: one row per key,
                    // with time reset to now.
                    db.delete("local_history", "url='" + url + "'", null);

                    final ContentValues values = new ContentValues();
                    values.put("url", url);
                    values.put("data", Serializer.toBytes(UserlistContent.class, localHistory));
                    values.put("time", System.currentTimeMillis());
                    db.insert("local_history", null, values);
                }
            }));
        }
    }
    //local history addApis

    public void addAdv(final Adv adv, final String watchedId, final String site) {
        // An ad with id 0 is never stored.
        if (adv.id == 0) {
            return;
        }

        L.d("AdvBlockType id:", adv.id, ", type:", adv.type);
        // Each call inserts a new row; last_adv_block_linux_time stays NULL until
        // saveLastAdvBlockTime sets it for that id and type.
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                final ContentValues values = new ContentValues();
                values.put("id", adv.id);
                values.put("campaign_id", adv.campaign_id);
                values.put("order_id", adv.order_id);
                values.put("watched_id", watchedId);
                values.put("linux_time", System.currentTimeMillis());
                values.put("site", site);
                values.put("type", adv.type);
                db.insert("avd", null, values);
            }
        }));
    }

    /**
     * Latest block time over all ad rows. The aggregate query yields one row even when the table
     * is empty, so read runs; a null result from a failure becomes 0.
     */
    public long lastAdv() {
        final Long result = Database.this.doReadOperations(new ReadOperations<Long>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.query("avd", new String[]{"max(last_adv_block_linux_time)"}, null, null, null, null, null);
            }

            @Override
            public Long read(Cursor cursor) throws Exception {
                return cursor.getLong(0);
            }
        });
        return result != null ? result : 0L;
    }

    /**
     * Same as lastAdv() but limited to one type; a null advType is bound as the text "null" by
     * String.valueOf.
     */
    public long lastAdv(final String advType) {
        final Long result = Database.this.doReadOperations(new ReadOperations<Long>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                final String queryString = "SELECT MAX(%1$2s) FROM %2$2s WHERE %3$2s = ?";
                final String query = String.format(queryString, "last_adv_block_linux_time", "avd", "type");
                return db.rawQuery(query, new String[]{String.valueOf(advType)});
            }

            @Override
            public Long read(Cursor cursor) throws Exception {
                return cursor.getLong(0);
            }
        });
        return result != null ? result : 0L;
    }

    /**
     * Each map counts ads newer than a cutoff, grouped by the given column; windows are
     * cumulative, so week includes day and hour. Months are 30 days; for example month3 starts
     * 3*30*24*3600*1000 = 7,776,000,000 ms before now.
     */
    public PreviousData getPrevious(String columnName) {
        final long time = System.currentTimeMillis();
        PreviousData previous = new PreviousData();
        previous.hour = getMap(time - 3600 * 1000L, columnName);
        previous.day = getMap(time - 24 * 3600 * 1000L, columnName);
        previous.week = getMap(time - 7 * 24 * 3600 * 1000L, columnName);
        previous.month = getMap(time - 30L * 24 * 3600 * 1000, columnName);
        previous.month2 = getMap(time - 2L * 30 * 24 * 3600 * 1000, columnName);
        previous.month3 = getMap(time - 3L * 30 * 24 * 3600 * 1000, columnName);
        previous.month4 = getMap(time - 4L * 30 * 24 * 3600 * 1000, columnName);
        previous.month5 = getMap(time - 5L * 30 * 24 * 3600 * 1000, columnName);
        previous.month6 = getMap(time - 6L * 30 * 24 * 3600 * 1000, columnName);

        return previous;
    }

    /**
     * Runs COUNT(id) grouped by columnName for rows whose linux_time is after the cutoff, putting
     * each group value with its count into the map; the map stays empty when no row matches or the
     * query fails.
     */
    private Map<String, Integer> getMap(final long time, final String columnName) {
        final Map<String, Integer> result = new HashMap<>();
        Database.this.doReadOperations(new SimpleReadOperations() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                // columnName goes straight into the SQL as a selected column and as the GROUP BY
                // term, so it must be an avd column name.
                return db.query("avd", new String[]{"count(id)", columnName},
                        "linux_time>" + String.valueOf(time), null, columnName, null, null);
            }

            @Override
            public void doReadOperations(Cursor cursor) throws Exception {
                final int columnNameIdx = cursor.getColumnIndex(columnName);
                final int countIdx = cursor.getColumnIndex("count(id)");
                if (columnNameIdx >= 0 && countIdx >= 0) {
                    do {
                        result.put(cursor.getString(columnNameIdx), cursor.getInt(countIdx));
                    } while (cursor.moveToNext());
                }
            }
        });

        return result;
    }

    /**
     * Values of one avd column for rows with the given watched_id, oldest first; a null watchedIds
     * is bound as the text "null".
     */
    public int[] getIds(final String watchedIds, final String columnName) {
        final int[] result = Database.this.doReadOperations(new ReadOperations<int[]>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                final String whereClause = "watched_id=?";
                return db.query("avd", new String[]{columnName}, whereClause,
                        new String[]{String.valueOf(watchedIds)}, null, null, "linux_time ASC");
            }

            @Override
            public int[] read(Cursor cursor) throws Exception {
                final int columnIndex = cursor.getColumnIndex(columnName);
                if (columnIndex >= 0) {
                    final List<Integer> list = new ArrayList<>();
                    do {
                        list.add(cursor.getInt(columnIndex));
                    } while (cursor.moveToNext());
                    return ArrayUtils.toPrimitive(list);
                }
                return null;
            }
        });

        // Never returns null: no match, a missing column or a failure all give an empty array.
        return result != null ? result : new int[0];
    }

    /**
     * Uses submit rather than execute; the Future is dropped, and failures are handled inside
     * doModifyOperations. The insert's Long row id, even -1, is non-null and so commits.
     */
    public void addReport(final BaseReport report) {
        DB_EXECUTOR.submit(() -> Database.this.doModifyOperations(new ModifyOperations<Long>() {
            @Override
            public Long modify(SQLiteDatabase db) throws Exception {
                return db.insert("report", null, reportValues(report));
            }
        }));
    }

    /**
     * Deletes by the report's id; a missing id deletes nothing and still commits.
     */
    public void deleteReport(final DatabaseReport report) {
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                db.delete("report", "id = ? ",
                        new String[]{String.valueOf(report.id)});
            }
        }));
    }

    /**
     * Reads every task row, gunzips the data blob, decodes it with Jsoner and keeps only
     * PersistTask objects; null blobs and other decoded types are skipped. Returns null, not an
     * empty collection, when the table is empty or the read fails.
     */
    public Collection<PersistTask> loadPersistTasks() {
        return doReadOperations(new ReadOperations<Collection<PersistTask>>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.rawQuery("SELECT * FROM tasks", null);
            }

            @Override
            public Collection<PersistTask> read(Cursor cursor) throws Exception {
                final Collection<PersistTask> result = new ArrayList<>(cursor.getCount());
                do {
                    final int dataColumnIndex = cursor.getColumnIndex("data");
                    if (dataColumnIndex >= 0) {
                        final byte[] data = cursor.getBlob(dataColumnIndex);
                        if (data != null) {
                            // new String and getBytes in savePersistTask both use the platform
                            // default charset, so decoding matches encoding on the same device.
                            final String string = new String(GZIPUtils.decompressBytes(data));
                            final Object object = Jsoner.read(string);
                            if (object instanceof PersistTask) {
                                result.add((PersistTask) object);
                            }
                        }
                    }
                } while (cursor.moveToNext());
                return result;
            }
        });
    }

    @Override
    public void savePersistTask(final PersistTask persistTask) {
        // Upsert on the UNIQUE key column: the insert ignores a key conflict and returns -1, which
        // triggers an update of data for that key. The returned Long is non-null, so the
        // transaction commits either way.
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations((SQLiteDatabase db) -> {

            final ContentValues values = new ContentValues();

            final String key = persistTask.getKey();

            values.put("key", key);
            final byte[] serializedData = GZIPUtils.compressBytes(Jsoner.toString(persistTask).getBytes());
            values.put("data", serializedData);

            final long result = db.insertWithOnConflict("tasks", null, values, SQLiteDatabase.CONFLICT_IGNORE);

            if (result == -1) {
                L.e("Task updated, key=", key);
                db.update("tasks", values, "key=?", new String[]{key});
            }

            return result;
        }));
    }

    @Override
    public void deletePersistTask(final PersistTask persistTask) {
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                // A count of 0 means no task had that key; the transaction still commits.
                if (db.delete("tasks", "key=?", new String[]{persistTask.getKey()}) <= 0)
                    L.e("failed to remove task from database");
            }
        }));
    }

    /**
     * Builds the whole schema; SQLiteOpenHelper calls this for a new file of either database, and
     * recreateTables calls it after dropping everything.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        L.d();

        // avd table
        db.execSQL("CREATE TABLE avd (id INTEGER,campaign_id INTEGER,order_id INTEGER,watched_id TEXT,site TEXT,"
                + "linux_time TIME,last_adv_block_linux_time TIME,type TEXT);");

        // persist task
        db.execSQL("CREATE TABLE tasks (key TEXT UNIQUE,data BLOB );");


        // local history
        db.execSQL("CREATE TABLE local_history (url TEXT,data BLOB,time INTEGER);");

        // notification data
        db.execSQL("CREATE TABLE notification_data (id INTEGER PRIMARY KEY AUTOINCREMENT,timestamp INTEGER UNIQUE, "
                + "content_id INTEGER, type INTEGER, attempt INTEGER, delivery_id TEXT, g_campaign TEXT );");

        // report
        db.execSQL("CREATE TABLE report (id INTEGER PRIMARY KEY AUTOINCREMENT,app_version INTEGER,name TEXT,"
                + "email TEXT,subject TEXT,body TEXT,uid TEXT);");

        // watch history
        db.execSQL("CREATE TABLE watch_history (_ID INTEGER, compilation_id INTEGER, season INTEGER, "
                + "episode INTEGER, watch_time INTEGER, duration INTEGER,watch_date INTEGER, watch_duration INTEGER);");

        // app log
        db.execSQL("CREATE TABLE table_app_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, request_date INTEGER, "
                + "request_type TEXT, http_method TEXT, request_url TEXT, request_params TEXT, response_code INTEGER, "
                + "response_message TEXT, response_date INTEGER);");

        // After each insert that pushes table_app_log past 300 rows, deletes all but the 300
        // newest by request_date.
        db.execSQL("CREATE TRIGGER trigger_limit AFTER INSERT ON table_app_log "
                + "WHEN (SELECT COUNT(*) FROM table_app_log)>300 BEGIN DELETE FROM table_app_log "
                + "WHERE _id NOT IN (SELECT _id FROM table_app_log ORDER BY request_date DESC LIMIT 300); END;");

        // The UNIQUE key lets putOrUpdateOfflineFile detect an existing entry through an ignored
        // insert.
        db.execSQL("CREATE TABLE offline_files (offline_file_key TEXT UNIQUE,offline_file_object_type TEXT,"
                + "offline_file_is_for_verimatrix_user INTEGER,offline_file TEXT);");

        // One row per url is expected: saveOrUpdateCacheInfo updates by url and inserts only when
        // nothing matched.
        db.execSQL("CREATE TABLE cache_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_timestamp INTEGER, "
                + "url TEXT, e_tag TEXT, life_time INTEGER);");

        // Trims only once the count exceeds 2000 and then keeps the 1000 newest by
        // create_timestamp, so the 2001st insert cuts the table to 1000 and it then grows back
        // toward 2000.
        db.execSQL("CREATE TRIGGER cache_keys_trigger_limit AFTER INSERT ON cache_keys "
                + "WHEN (SELECT COUNT(*) FROM cache_keys)>2000 BEGIN DELETE FROM cache_keys "
                + "WHERE _id NOT IN (SELECT _id FROM cache_keys ORDER BY create_timestamp DESC LIMIT 1000); END;");

    }

    /**
     * Main database moving to version 79 from a positive version: only cache_keys and its trigger
     * are rebuilt, so the other tables keep their data. Every other case, including any offline
     * database version and downgrades sent here by onDowngrade, goes through recreateTables, which
     * drops all data.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        L.d("New version: ", newVersion, " VERSION: ", DATABASE_VERSION, " Old version: ", oldVersion);
        if (newVersion == DATABASE_VERSION && oldVersion > 0) {
            //добавляем изменения, если структура БД поменялась

            Assert.safelyRunTask(() -> {
                db.execSQL("DROP TABLE IF EXISTS cache_keys");
                db.execSQL("DROP TRIGGER IF EXISTS cache_keys_trigger_limit");
                db.execSQL("CREATE TABLE cache_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, create_timestamp INTEGER, "
                        + "url TEXT, e_tag TEXT, life_time INTEGER);");
                db.execSQL("CREATE TRIGGER cache_keys_trigger_limit AFTER INSERT ON cache_keys "
                        + "WHEN (SELECT COUNT(*) FROM cache_keys)>2000 BEGIN DELETE FROM cache_keys "
                        + "WHERE _id NOT IN (SELECT _id FROM cache_keys ORDER BY create_timestamp DESC LIMIT 1000); END;");
            });
        } else {
            // Drops and recreates every table; all stored rows are lost.
            recreateTables(db);
        }
    }

    /**
     * Drops every table and both triggers, then runs onCreate; the flag is set around this so a
     * "no such table" error raised meanwhile is not treated as a reason to rebuild again.
     */
    private void recreateTables(final SQLiteDatabase db) {
        mIsInRecreationProcess = true;
        Assert.safelyRunTask(() -> {
            db.execSQL("DROP TABLE IF EXISTS avd");
            db.execSQL("DROP TABLE IF EXISTS tasks");
            db.execSQL("DROP TABLE IF EXISTS local_history");
            db.execSQL("DROP TABLE IF EXISTS notification_data");
            db.execSQL("DROP TABLE IF EXISTS report");
            db.execSQL("DROP TABLE IF EXISTS watch_history");
            db.execSQL("DROP TABLE IF EXISTS table_app_log");
            db.execSQL("DROP TRIGGER IF EXISTS trigger_limit");
            db.execSQL("DROP TABLE IF EXISTS offline_files");
            db.execSQL("DROP TABLE IF EXISTS cache_keys");
            db.execSQL("DROP TRIGGER IF EXISTS cache_keys_trigger_limit");
            onCreate(db);
        });
        mIsInRecreationProcess = false;
    }

    /**
     * Downgrades use the upgrade rules, so a downgrade to any version other than 79 rebuilds all
     * tables.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Measures free space for the database, then either rebuilds the tables (low space, or a
     * missing table outside a rebuild) or sends a detailed exception to ExceptionManager. Called
     * from both doReadOperations and doModifyOperations, so it can run on the executor thread or a
     * caller thread.
     */
    private void handleSQLiteException(final Throwable th) {
        final EventBus eventBus = EventBus.getInst();

        final boolean isLowSpace;
        long freeSpace = -1;

        try {
            Context context = null;
            if (eventBus != null) {
                context = eventBus.mContext;
            }
            if (context != null) {
                freeSpace = DiskUtils.getDbAvailableSpace(context);
            }
        } catch (Exception e) {
            L.e("DB", e);
        }

        // freeSpace stays -1 when no context is available or measuring fails, so an unknown value
        // never counts as low; otherwise anything below 5000 does (the report below labels this
        // figure in KB).
        isLowSpace = 0 <= freeSpace && freeSpace < 5000;

        // Example: JacksonSQLiteDatabase@a255004[fd:26,path:/data/data/ru.valvonex.client/databases/ivi_db,version:79](1) no such table: avd (code 1): , while compiling: SELECT * FROM avd WHERE id =  AND type = 'online'
        final String message = th.getMessage();
        // Outside a rebuild, a "no such table" message starts a rebuild; during one,
        // mIsInRecreationProcess sends it to the report branch so recreateTables is not entered
        // again.
        if (isLowSpace || (message != null && message.contains("no such table") && !mIsInRecreationProcess)) {
            try {
                // Closes the open connection first, so getWritableDatabase below reopens the file
                // and runs onCreate or onUpgrade as needed before the rebuild.
                close();
            } catch (Exception e) {
                L.e(e);
            }

            try {
                L.d("recreating database...");
                // Every table is dropped and recreated, so all stored data is lost even when only
                // one table was missing.
                recreateTables(getWritableDatabase());
                L.d("recreating database...success");
            } catch (Exception e) {
                L.d("recreating database...error");
                L.e(e);

                // Only a failed rebuild caused by low space sends view message 2150 through
                // EventBus.
                if (isLowSpace && eventBus != null) {
                    // low space message
                    eventBus.sendViewMessage(2150);
                }
            }
        } else {
            L.e("DB", th);
            // The path checked is always DATABASE_NAME's file, whichever instance raised the
            // error.
            final File dbFile = this.mContext.getDatabasePath(DATABASE_NAME);
            // Size uses integer division, so a 1,500,000-byte file reports 1464 KB; a missing file
            // reports exists false and size 0.
            final Exception e = new Exception("Available space: " + freeSpace + " KB; DB path: " +
                    dbFile.getAbsolutePath() + "; is DB exist: " + dbFile.exists() + "; DB size: " + dbFile.length() / 1024 + " KB", th);
            ExceptionManager.getInstance().handleException(e,
                    AppConfiguration.getBaseAppVersion(),
                    AppConfiguration.getActualOrBaseSubsite(),
                    "SQLiteException");
        }
    }

    @Override
    public CacheInfo getCacheInfo(final String url) {
        // Returns the first row whose url matches, or null when none matches or the read fails.
        return doReadOperations(new ReadOperations<CacheInfo>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.rawQuery("SELECT * FROM cache_keys WHERE url = ? ", new String[]{url});
            }

            @Override
            public CacheInfo read(Cursor cursor) throws Exception {
                return new CacheInfo(cursor);
            }
        });
    }

    @Override
    public void saveOrUpdateCacheInfo(final CacheInfo cacheInfo) {
        // A null cacheInfo is ignored. The update runs first and an insert follows only when no
        // row had that url, both in one transaction; if several rows share the url, all are
        // updated.
        if (cacheInfo != null) {

            DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
                @Override
                public void doModifyOperations(SQLiteDatabase db) throws Exception {
                    final String whereClause = "url = ? ";
                    final String[] args = new String[]{cacheInfo.mUrl};
                    final ContentValues values = new ContentValues();
                    values.put("create_timestamp", cacheInfo.mCreateTimeStamp);
                    values.put("url", cacheInfo.mUrl);
                    values.put("e_tag", cacheInfo.mETag);
                    values.put("life_time", cacheInfo.mLifeTime);
                    final long result = db.update("cache_keys", values, whereClause, args);
                    if (result == 0) {
                        db.insert("cache_keys", null, values);
                    }
                }
            }));
        }
    }

    @Override
    public void addWatchHistories(final WatchHistory[] histories) {
        // All rows go in one transaction, so an exception on any item rolls back the whole batch.
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                for (WatchHistory item : histories) {
                    db.insert("watch_history", null, item.getContentValues());
                }
            }
        }));
    }

    @Override
    public void updateWatchHistory(final WatchHistory watchHistory) {
        // Updates by _ID equal to the history id; when no row matches, nothing is inserted.
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                final String where = "_ID=?";
                db.update("watch_history", watchHistory.getContentValues(), where, new String[]{String.valueOf(watchHistory.id)});
            }
        }));
    }

    @Override
    public void clearWatchHistory() {
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                // Removes every row and keeps the table.
                db.execSQL("DELETE FROM watch_history");
                L.d("clear table");
            }
        }));
    }

    /** The whole watch_history table; null when it is empty. */
    @Override
    public IviWatchHistory[] getWatchHistories() {
        return doReadOperations(new WatchHistoriesReadOperations(this));
    }

    @Override
    public IviWatchHistory getWatchHistory(final int contentId) {
        // contentId goes straight into the SQL text; only the first matching row is read, and null
        // comes back when none matches.
        return this.doReadOperations(new Database.ReadOperations<IviWatchHistory>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.rawQuery(
                        String.format("SELECT * FROM %1$2s WHERE %2$2s = %3$2s",
                                "watch_history", "_ID", contentId), null);
            }

            @Override
            public IviWatchHistory read(Cursor cursor) throws Exception {
                return new IviWatchHistory(cursor);
            }
        });
    }

    /**
     * Stores the file as Jsoner JSON together with its key, its derived object type and a 1/0
     * flag, with an upsert: an insert ignored on the UNIQUE key falls back to an update of that
     * key's row. The asserts run on the executor thread inside the transaction.
     */
    public void putOrUpdateOfflineFile(final OfflineFile offlineFile) {
        DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
            @Override
            public void doModifyOperations(SQLiteDatabase db) throws Exception {
                final ContentValues values = new ContentValues();
                Assert.assertNotNull(offlineFile);

                final String key = offlineFile.getKey();
                Assert.assertNotNull(key);
                values.put("offline_file_key", key);

                final String objectType = offlineFileObjectType(offlineFile);
                Assert.assertNotNull(objectType);
                values.put("offline_file_object_type", objectType);

                values.put("offline_file_is_for_verimatrix_user", offlineFile.isVerimatrixUser ? 1 : 0);

                final String offlineFileStr = Jsoner.toString(offlineFile);
                Assert.assertNotNull(offlineFileStr);

                values.put("offline_file", offlineFileStr);

                final long result = db.insertWithOnConflict("offline_files", null, values, SQLiteDatabase.CONFLICT_IGNORE);

                if (result == -1) {
                    final long n = db.update("offline_files", values, "offline_file_key=?", new String[]{key});
                    Assert.assertTrue(n >= 0);
                }
            }
        }));
    }

    public void removeOfflineFile(final String key) {
        // Null or empty keys are ignored without queuing any work.
        if (!TextUtils.isEmpty(key)) {

            DB_EXECUTOR.execute(() -> Database.this.doModifyOperations(new SimpleModifyOperations() {
                @Override
                public void doModifyOperations(SQLiteDatabase db) throws Exception {
                    db.delete("offline_files", "offline_file_key=?", new String[]{key});
                }
            }));
        }
    }

    /**
     * Decodes every offline_files row from its JSON; returns null, not an empty list, when the
     * table is empty or the read fails.
     */
    public List<OfflineFile> getAllOfflineFiles() {
        return doReadOperations(new ReadOperations<List<OfflineFile>>() {
            @Override
            public Cursor query(SQLiteDatabase db) throws Exception {
                return db.query("offline_files", null, null, null, null, null, null);
            }

            @Override
            public List<OfflineFile> read(Cursor cursor) throws Exception {
                return readOfflineFiles(cursor);
            }

            private List<OfflineFile> readOfflineFiles(Cursor cursor) throws Exception {
                final List<OfflineFile> result = new ArrayList<>(cursor.getCount());
                do {
                    final String offlineFileString = cursor.getString(cursor.getColumnIndex("offline_file"));
                    try {
                        final Object object = Jsoner.read(offlineFileString);
                        result.add((OfflineFile) object);
                    } catch (Exception e) {
                        // A row that fails to decode is passed to Assert.assertTrue with false
                        // instead of being added to the result.
                        Assert.assertTrue(e.getMessage(), false);
                    }
                } while (cursor.moveToNext());
                return result;
            }
        });
    }

    /** The table_app_log row for a log entry (the _id column is assigned by SQLite). */
    private static ContentValues appLogValues(final AppLog appLog) {
        final ContentValues values = new ContentValues();
        values.put("request_date", appLog.mRequestDate);
        values.put("request_type", appLog.mRequestType);
        values.put("http_method", appLog.mHttpMethod);
        values.put("request_url", appLog.mRequestUrl);
        values.put("request_params", appLog.mParams);
        values.put("response_code", appLog.mResponseCode);
        values.put("response_message", appLog.mResponseMessage);
        values.put("response_date", appLog.mResponseTime);
        return values;
    }

    /** Only the last block time column of an avd row. */
    private static ContentValues lastAdvBlockTimeValues(final long lastAdvBlockTime) {
        final ContentValues values = new ContentValues();
        values.put("last_adv_block_linux_time", lastAdvBlockTime);
        return values;
    }

    /** The report row for a report (the id column is assigned by SQLite). */
    private static ContentValues reportValues(final BaseReport report) {
        final ContentValues values = new ContentValues();
        values.put("app_version", report.appVersion);
        values.put("name", report.name);
        values.put("email", report.email);
        values.put("subject", report.subject);
        values.put("body", report.body);
        values.put("uid", report.uid);
        return values;
    }

    /**
     * The offline_file_object_type label: subscription for an SVOD purchase, content eternal or
     * temporal for other purchases (eternal only for an EST object with ETERNAL ownership), and
     * content not available without a purchase.
     */
    private static String offlineFileObjectType(final OfflineFile file) {
        final IviPurchase purchase = file.getPurchase();
        if (purchase == null) {
            return "object_type_content_not_available";
        }
        if (purchase.isSvod()) {
            return "object_type_subscription";
        }
        if (ArrayUtils.containsValue(purchase.object_type, IviPurchase.EST_OBJECT_TYPE)) {
            return purchase.ownership_type == OwnershipType.ETERNAL
                    ? "object_type_content_eternal"
                    : "object_type_content_temporal";
        }
        return "object_type_content_temporal";
    }
}
