/*
 * Stores the app's local data in one SQLite file and serves as a two-level response cache. The
 * first level is an in-memory LruCache keyed by the raw URL. The second is a "cached" table keyed
 * by an MD5 hex digest of the URL-encoded URL, which holds gzip-compressed bytes. Reads try memory
 * first, then disk, and a disk hit is copied back into memory with its original save time. Cache
 * writes, app-log inserts and ad time updates are posted as model messages and run later by the
 * nested DatabaseLayer against the same singleton. Every query goes through doReadOperations or
 * doModifyOperations, which turn failures into null results and report them through
 * handleSQLiteException.
 */
package ru.valvonex.client.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.app.NotificationData;
import ru.valvonex.client.model.applog.IviAppLog;
import ru.valvonex.client.model.value.DatabaseReport;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.DiskHelper;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.ICache;
import ru.valvonex.framework.model.IDatabase;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.exception.ExceptionManager;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.model.value.IviWatchHistory;
import ru.valvonex.framework.model.value.PreviousData;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.utils.GZIPUtils;
import ru.valvonex.framework.utils.HexUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.utils.Trinity;
import ru.valvonex.processor.ModelLayer;

public class Database extends SQLiteOpenHelper implements ICache, IDatabase, IAdvDatabase, IDatabaseAsync {

	private final static String TAG = "DB";

	private static final String STRING_BYTES_CHARSET_UTF_8 = "utf-8";

	/**
	 * Maximum number of entries, not bytes, since the LruCache is created without a sizeOf
	 * override and counts each entry as one.
	 */
	private static final int LRU_CACHE_OBJECTS_COUNT_MAX = 1000;

	/**
	 * Any change to this number makes SQLiteOpenHelper call onUpgrade or onDowngrade, and both of
	 * those drop and recreate every table, so all stored data is lost.
	 */
	private static final int DATABASE_VERSION = 54;
	private static final String DATABASE_NAME = "ivi_db";

	/**
	 * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
	 * helper to other threads.
	 */
	private static volatile Database sInstance;

	/**
	 * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, the same span
	 * getPrevious uses for its one-month window.
	 */
	public static final long MONTH = 30L * 24L * 60L * 60L * 1000L;

	private final static String TABLE_CACHED = "cached";
	private final static String COLUMN_CACHED_URL = "url";
	/**
	 * Holds the recommendation id that getRecommendationId returns for a cached URL.
	 */
	private final static String COLUMN_CACHED_REC_ID = "recid";
	private final static String COLUMN_CACHED_DATA = "data";
	/**
	 * Set to System.currentTimeMillis() on each write and compared against cacheTime in
	 * isCacheExpired.
	 */
	private final static String COLUMN_CACHED_TIME = "time";

	private final static String TABLE_LOCAL_HISTORY = "local_history";
	private final static String COLUMN_LOCAL_HISTORY_URL = "url";
	private final static String COLUMN_LOCAL_HISTORY_DATA = "data";
	private final static String COLUMN_LOCAL_HISTORY_TIME = "time";

	private final static String TABLE_VK_AVATARS = "vk_avatars";
	private final static String COLUMN_VK_AVATARS_UID = "uid";
	private final static String COLUMN_VK_AVATARS_URL = "url";

	/**
	 * Non-null markers returned by the Simple* adapters; doModifyOperations commits only when the
	 * returned value is non-null.
	 */
	private final static Boolean TRANSACTION_SUCCESSFUL = true;
	private final static Boolean READ_SUCCESSFUL = true;

	private static final String SQL_CREATE_CACHED = "CREATE TABLE " + TABLE_CACHED + " (url TEXT,recid TEXT,data BLOB,time INTEGER);";
	private static final String SQL_CREATE_LOCAL_HISTORY = "CREATE TABLE " + TABLE_LOCAL_HISTORY + " (url TEXT,data BLOB,time INTEGER);";
	private static final String SQL_CREATE_VK_AVATARS = "CREATE TABLE " + TABLE_VK_AVATARS + " (uid TEXT,url TEXT);";

	/**
	 * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), the freshness window used by the
	 * getObject, getObjectArray and getMemCachedObject overloads that take no cacheTime.
	 */
	private static final long DEFAULT_CACHE_TIME = 86400000L;
	/**
	 * Message codes handled by DatabaseLayer.handleMessage; they run from 8000 to 8003.
	 */
	private static final int MSG_SAVE_CACHED_DATA = 8000;
	private static final int MSG_INSERT_APP_LOG = MSG_SAVE_CACHED_DATA + 1;
	private static final int MSG_UPD_ADV_TIME = MSG_SAVE_CACHED_DATA + 2;
	private static final int MSG_SAVE_BYTES = MSG_SAVE_CACHED_DATA + 3;

	/**
	 * Pieces of the diagnostic text built by the static handleSQLiteException.
	 */
	private static final String DB_ERROR_STRING_AVAILABLE_SPACE = "Available space: ";
	private static final String DB_ERROR_STRING_KB_DB_PATH = " KB; DB path: ";
	private static final String DB_ERROR_STRING_IS_DB_EXIST = "; is DB exist: ";
	private static final String DB_ERROR_STRING_DB_SIZE = "; DB size: ";
	private static final String DB_ERROR_STRING_KB = " KB";

	/**
	 * Divisor that turns the database file length in bytes into kilobytes for the error report.
	 */
	private static final int KILO_BYTES = 1024;

	private final Context mContext;
	/**
	 * App version passed to the version-info lookup when a database error is reported;
	 * setActualAppVersion replaces it.
	 */
	private int mActualAppVersion = Constants.getAppVersion();

	/**
	 * Private so that getInstance is the only way in; the context is kept for getDatabasePath
	 * during error reporting.
	 */
	private Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}

	/**
	 * Lazily creates the single helper using double-checked locking. The first call needs
	 * Presenter to be set up already, because the context comes from
	 * Presenter.getInst().getApplicationContext().
	 */
	public static Database getInstance() {
		if (sInstance == null) {
			synchronized (sInstanceLock) {
				if (sInstance == null) {
					sInstance = new Database(Presenter.getInst().getApplicationContext());
				}
			}
		}
		return sInstance;
	}

	public void setActualAppVersion(int actualAppVersion) {
		mActualAppVersion = actualAppVersion;
	}

	/**
	 * Runs the query on the readable database and hands read a cursor positioned on its first row.
	 * Returns null when the cursor has no rows, when read returns null, or when any exception
	 * occurs; exceptions go to handleSQLiteException. The cursor is closed in finally in every
	 * case, so read must not keep it. Since read starts on the first row, readers that walk all
	 * rows use do/while with moveToNext.
	 */
	@Nullable
	private <T> T doReadOperations(@NonNull ReadOperations<T> operations) {
		Cursor cursor = null;
		T result = null;
		try {
			final SQLiteDatabase database = getReadableDatabase();
			if (database != null) {
				cursor = operations.query(database);
				// An empty result short-circuits to null, so wrapping callers substitute their own
				// default, such as an empty array or 0.
				if (cursor.getCount() <= 0) {
					return null;
				}
				if (cursor != null && cursor.moveToFirst()) {
					result = operations.read(cursor);
				}
			}
		} catch (Exception ex) {
			handleSQLiteException(ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * Runs modify inside a transaction on the writable database. The transaction is marked
	 * successful only when modify returns non-null. If modify returns null or throws,
	 * endTransaction rolls back every statement made inside it, and an exception also forces the
	 * returned value to null.
	 */
	@Nullable
	private <T> T doModifyOperations(@NonNull ModifyOperations<T> operations) {
		SQLiteDatabase database = null;
		T result = null;
		try {
			database = getWritableDatabase();
			if (database != null) {
				database.beginTransaction();
				result = operations.modify(database);
				// A ModifyOperations that returns null therefore discards its own changes.
				if (result != null) {
					database.setTransactionSuccessful();
				}
			}
		} catch (Exception ex) {
			handleSQLiteException(ex);
			result = null;
		} finally {
			if (database != null) {
				// endTransaction can itself throw; catching it here stops the finally block from
				// crashing the caller.
				try {
					database.endTransaction();
				} catch (Exception ex) {
					handleSQLiteException(ex);
				}
			}
		}
		return result;
	}

	/**
	 * Replaces the cache row for url in one transaction: it deletes any row with the same hashed
	 * key, then inserts a new one stamped with the current time. When bytes is null the data
	 * column stays NULL, and readBytes then treats the entry as missing. Only
	 * DatabaseLayer.handleMessage calls this.
	 */
	private void writeBytes(final String url, final String recId, final byte[] bytes) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				String md5 = hashKey(url);
				database.delete(TABLE_CACHED, COLUMN_CACHED_URL + "='" + md5 + "'", null);
				final ContentValues values = new ContentValues();
				values.put(COLUMN_CACHED_URL, md5);
				values.put(COLUMN_CACHED_REC_ID, recId);
				if (bytes != null) {
					// The payload is gzip-compressed before storage; readBytes decompresses it
					// after reading.
					final byte[] data = GZIPUtils.compressBytes(bytes);
					values.put(COLUMN_CACHED_DATA, data);
				}
				values.put(COLUMN_CACHED_TIME, System.currentTimeMillis());
				database.insert(TABLE_CACHED, null, values);
			}
		});
	}

	/**
	 * Looks up the row for the hashed url and returns its decompressed bytes together with the
	 * time they were saved. Returns null when no row exists, when the data column is NULL, or when
	 * decompression throws IOException.
	 */
	private Pair<byte[], Long> readBytes(final String url, final long timeCache) {
		final String key = hashKey(url);
		Pair<byte[], Long> read = doReadOperations(new ReadOperations<Pair<byte[], Long>>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query(TABLE_CACHED,
						null,
						COLUMN_CACHED_URL + " = ?",
						new String[]{
								key
						},
						null,
						null,
						null);
			}

			@Override
			public Pair<byte[], Long> read(@NonNull Cursor cursor) throws Exception {
				final int timeColumn = cursor.getColumnIndex(COLUMN_CACHED_TIME);
				final int dataColumn = cursor.getColumnIndex(COLUMN_CACHED_DATA);
				// getColumnIndex returns -1 for an unknown column; this guard returns null instead
				// of reading a bad index.
				if (timeColumn >= 0 && dataColumn >= 0) {
					long cachedTime = cursor.getLong(timeColumn);
					byte[] cachedData = cursor.getBlob(dataColumn);
					if (cachedData != null) {
						return new Pair<>(cachedData, cachedTime);
					}
				}
				return null;
			}
		});
		if (read != null) {
			try {
				// Decompression runs after doReadOperations has already closed the cursor, so it
				// works only on the copied blob.
				read = new Pair<>(GZIPUtils.decompressBytes(read.first), read.second);
			} catch (IOException e) {
				L.e(e);
				read = null;
			}
		} else {
			L.d("Cache for url ", url, " does not exist");
		}
		return read;
	}

	@Override
	public <T> Pair<T, Boolean> getMemCachedObject(String url) {
		return getMemCachedObject(url, DEFAULT_CACHE_TIME);
	}

	/**
	 * Returns the in-memory value paired with an expired flag, or null when the url is not in the
	 * LruCache. Expired entries are still returned, and callers decide whether stale data is
	 * usable. The cast to T is unchecked, so a wrong type only fails where the value is later
	 * used.
	 */
	@Override
	public <T> Pair<T, Boolean> getMemCachedObject(String url, long cacheTime) {
		Pair<T, Boolean> result = null;
		Pair<Object, Long> checked = mLruMemCache.get(url);
		if (checked != null) {
			boolean expired = isCacheExpired(cacheTime, checked.second);
			result = new Pair(checked.first, expired);
		}
		return result;
	}

	@Override
	public <T> Pair<T, Boolean> getObject(String url, Class<T> clazz) {
		return getObject(url, DEFAULT_CACHE_TIME, clazz);
	}

	/**
	 * Tries memory first. On a miss it reads bytes from disk and decodes them as UTF-8 text when
	 * clazz is String, or through Serializer.read otherwise. The result goes into memory with the
	 * disk timestamp. Example: an entry written 20 hours ago and read with a one-day window
	 * returns expired false, and it still expires 4 hours later when served from memory. Returns
	 * null only when neither level holds the url.
	 */
	@Override
	public <T> Pair<T, Boolean> getObject(String url, long cacheTime, Class<T> clazz) {
		Pair<T, Boolean> result = getMemCachedObject(url, cacheTime);
		if (result == null) {
			final Pair<byte[], Long> read = readBytes(url, cacheTime);
			if (read != null) {
				boolean expired = isCacheExpired(cacheTime, read.second);
				if (clazz == String.class) {
					try {
						result = new Pair(new String(read.first, STRING_BYTES_CHARSET_UTF_8), expired);
					} catch (UnsupportedEncodingException e) {
						L.e(e);
					}
				} else {
					T read1 = Serializer.read(read.first);
					result = new Pair<>(read1, expired);
				}
				// Storing read.second keeps the entry's real age; stamping it with the current
				// time would make a stale disk entry look fresh on later memory hits.
				mLruMemCache.put(url, new Pair(result.first, read.second));
			}
		}
		return result;
	}

	@Override
	public <T> Pair<T[], Boolean> getObjectArray(String url, Class<T> clazz) {
		return getObjectArray(url, DEFAULT_CACHE_TIME, clazz);
	}

	@Override
	public <T> Pair<T[], Boolean> getObjectArray(String url, long cacheTime, Class<T> clazz) {
		Pair<T[], Boolean> result = getMemCachedObject(url, cacheTime);
		if (result == null) {
			Pair<byte[], Long> read = readBytes(url, cacheTime);
			if (read != null) {
				T[] res = Serializer.readArray(read.first, clazz);
				boolean expired = isCacheExpired(cacheTime, read.second);
				result = new Pair<>(res, expired);
				mLruMemCache.put(url, new Pair(res, read.second));
			}
		}
		return result;
	}

	/**
	 * Both saveBytes overloads forward to sendSaveCached, so the disk write happens later on the
	 * message handler.
	 */
	private void saveBytes(String path, byte[] data) {
		saveBytes(path, null, data);
	}

	private void saveBytes(String url, String recId, byte[] data) {
		sendSaveCached(url, recId, data);
	}

	@Override
	public void saveObject(String path, String recId, Object data) {
		saveObjectToMemCache(path, data);
		byte[] bytes = null;
		try {
			if (data instanceof String) {
				bytes = ((String) data).getBytes(STRING_BYTES_CHARSET_UTF_8);
			} else if (data instanceof Object[]) {
				bytes = Serializer.toBytes((Object[]) data);
			} else {
				bytes = Serializer.toBytes(data);
			}
			sendSaveCached(path, recId, bytes);
		} catch (UnsupportedEncodingException e) {
			L.e(e);
		}
	}

	/**
	 * True when the save time is older than now minus cacheTime. Example: with cacheTime
	 * 86,400,000 and now 100,000,000,000, the cut-off is 99,913,600,000. An entry saved at
	 * 99,900,000,000 is expired; one saved at 99,950,000,000 is not. ltime is unboxed, so it must
	 * be non-null.
	 */
	private static boolean isCacheExpired(long cacheTime, Long ltime) {
		return ltime < System.currentTimeMillis() - cacheTime;
	}

	@Override
	public void saveObjectToMemCache(String path, Object data) {
		mLruMemCache.put(path, new Pair(data, System.currentTimeMillis()));
	}

	@Override
	public void saveObject(String path, Object data) {
		saveObject(path, null, data);
	}

	@Override
	public void sendSaveCached(String url, String recId, String data) {
		try {
			byte[] bytes = data != null ? data.getBytes(STRING_BYTES_CHARSET_UTF_8) : null;
			sendSaveCached(url, recId, bytes);
		} catch (UnsupportedEncodingException e) {
			L.e(e);
		}
	}

	@Override
	public void sendSaveCached(String url, String recId, byte[] bytes) {
		Presenter.getInst().sendModelMessage(MSG_SAVE_BYTES, 0, 0, new Trinity(url, recId, bytes));
	}

	@Override
	public void insertAppLog(IviAppLog log) {
		Presenter.getInst().sendModelMessage(MSG_INSERT_APP_LOG, 0, 0, log);
	}

	/**
	 * insert returns a non-null Long even when it reports -1, so this transaction always commits
	 * unless an exception is thrown.
	 */
	private void insertAppLogInner(final IviAppLog appLog) {
		doModifyOperations(new ModifyOperations<Long>() {
			@Override
			public Long modify(@NonNull SQLiteDatabase database) throws Exception {
				return database.insert("table_app_log", null, appLog.getContentValues());
			}
		});
	}

	@Override
	public void updateAdvTime(Adv vastAdv, long timeSpent) {
		Presenter.getInst().sendModelMessage(MSG_UPD_ADV_TIME, 0, 0, new Pair(vastAdv, timeSpent));
	}

	/**
	 * Does nothing for a null ad, an id of 0 or a null type. Otherwise it reads the "avd" row that
	 * matches both id and type and, if one exists, rewrites every row with that id using
	 * advType.getContentValues(currentTime). The read and the update run as two separate
	 * operations, not one transaction.
	 */
	public void updateAdvTimeSyncInner(final Adv advType, final long currentTime) {
		if (advType == null || advType.id == 0 || advType.type == null) return;

		Integer id = doReadOperations(new ReadOperations<Integer>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				// The width 2 in %1$2s only pads strings shorter than two characters, so these
				// table and column names pass through unchanged.
				String query = String.format("SELECT * FROM %1$2s WHERE %2$2s = ? AND %3$2s = ?", "avd",
						"id", "type");
				return database.rawQuery(query, new String[]{String.valueOf(advType.id), advType.type});
			}

			@Override
			@Nullable
			public Integer read(@NonNull Cursor cursor) throws Exception {
				final int idColumn = cursor.getColumnIndex("id");
				if (idColumn >= 0) {
					return cursor.getInt(idColumn);
				}
				return null;
			}
		});
		if (id != null) {
			final Integer recordId = id;
			doModifyOperations(new SimpleModifyOperations() {
				@Override
				public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
					String[] selectionArgs = {String.valueOf(recordId)};
					String selection = String.format("%1$2s =?", "id");
					database.update("avd", advType.getContentValues(currentTime), selection, selectionArgs);
				}
			});
		}
	}

	/**
	 * Returns every app-log row, newest _id first, or null when the table is empty or the read
	 * fails.
	 */
	public IviAppLog[] getAppLog() {
		return doReadOperations(new ReadOperations<IviAppLog[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("table_app_log", null, null, null, null, null, "_id DESC");
			}

			@Override
			public IviAppLog[] read(@NonNull Cursor cursor) throws Exception {
				final List<IviAppLog> logList = new ArrayList<>(cursor.getCount());
				do {
					logList.add(new IviAppLog(cursor));
				} while (cursor.moveToNext());
				return logList.toArray(new IviAppLog[logList.size()]);
			}
		});
	}

	/**
	 * Empties only the memory level; rows in "cached" remain and refill memory on the next
	 * getObject.
	 */
	public void clearMemCache() {
		mLruMemCache.evictAll();
	}

	/**
	 * Deletes every disk cache row but leaves the memory cache, so recent entries can still be
	 * served from memory until clearMemCache runs.
	 */
	public void clearCache() {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.delete(TABLE_CACHED, null, null);
			}
		});
	}

	@Override
	public void clearSessionData() {
	}

	/**
	 * Builds the disk-cache key by URL-encoding key as UTF-8 and hex-encoding its MD5 digest. If
	 * MD5 is unavailable, it falls back to the decimal String.hashCode of the encoded key; an
	 * encoding failure leaves the key unencoded. The same url always maps to the same key, which
	 * writeBytes, readBytes and getRecommendationId all rely on.
	 */
	private static String hashKey(String key) {
		try {
			key = URLEncoder.encode(key, STRING_BYTES_CHARSET_UTF_8);
		} catch (UnsupportedEncodingException ignore) {
		}
		MessageDigest cacheKey = null;
		try {
			cacheKey = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(key.hashCode());
		}
		// After URL encoding the key holds only ASCII characters, so the default-charset getBytes
		// yields the same bytes on any ASCII-compatible platform charset.
		cacheKey.update(key.getBytes());
		return HexUtils.toHex(cacheKey.digest());
	}

	/**
	 * Returns the recommendation id stored with the cached row for url, or null when there is no
	 * row; only the first matching row is read.
	 */
	public String getRecommendationId(final String url) {
		return doReadOperations(new ReadOperations<String>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query(TABLE_CACHED, null, COLUMN_CACHED_URL + "='" + hashKey(url) + "'", null, null, null, null);
			}

			@Override
			public String read(@NonNull Cursor cursor) throws Exception {
				return cursor.getString(cursor.getColumnIndex(COLUMN_CACHED_REC_ID));
			}
		});
	}

	/**
	 * Keeps one entry per content item. The key hashes isVideo joined with id, so for example true
	 * and 42 hash "true42". Saving the same content again deletes the old row and inserts a new
	 * one stamped now, which moves it to the top of getLocalHistory. Null input is ignored.
	 */
	public void saveLocalHistory(final ShortContentInfo shortContentInfo) {
		if (shortContentInfo != null) {
			doModifyOperations(new SimpleModifyOperations() {
				@Override
				public void doModifyOperations(@NonNull final SQLiteDatabase database) throws Exception {
					String md5 = hashKey(shortContentInfo.isVideo + String.valueOf(shortContentInfo.id));
					database.delete(TABLE_LOCAL_HISTORY, COLUMN_LOCAL_HISTORY_URL + "='" + md5 + "'", null);

					final ContentValues values = new ContentValues();
					values.put(COLUMN_LOCAL_HISTORY_URL, md5);
					values.put(COLUMN_LOCAL_HISTORY_DATA, Serializer.toBytes(shortContentInfo));
					values.put(COLUMN_LOCAL_HISTORY_TIME, System.currentTimeMillis());
					database.insert(TABLE_LOCAL_HISTORY, null, values);
				}
			});
		}
	}

	/**
	 * Returns saved entries newest first and skips rows with empty data. Never returns null:
	 * yields an empty array when there are no rows or the read fails. The elapsed time is logged.
	 */
	public ShortContentInfo[] getLocalHistory() {
		long st = System.currentTimeMillis();
		ShortContentInfo[] historyList = doReadOperations(new ReadOperations<ShortContentInfo[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query(TABLE_LOCAL_HISTORY, null, null, null, null, null, COLUMN_LOCAL_HISTORY_TIME + " DESC");
			}

			@Override
			@Nullable
			public ShortContentInfo[] read(@NonNull Cursor cursor) throws Exception {
				final Collection<ShortContentInfo> list = new ArrayList<>();

				do {
					final byte[] bytes = cursor.getBlob(cursor.getColumnIndex(COLUMN_LOCAL_HISTORY_DATA));
					if (bytes != null && bytes.length > 0) {
						list.add((ShortContentInfo) Serializer.read(bytes));
					}
				} while (cursor.moveToNext());
				return list.toArray(new ShortContentInfo[list.size()]);
			}
		});

		L.ee("getLocalHistoryTime:" + (System.currentTimeMillis() - st));
		return (historyList != null) ? historyList : new ShortContentInfo[0];
	}

	/**
	 * Reads every country row in table order and returns an empty array, never null, when there
	 * are none.
	 */
	public Country[] getCountries() {
		Country[] countries = doReadOperations(new ReadOperations<Country[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("country", null, null, null, null, null, null);
			}

			@Override
			@Nullable
			public Country[] read(@NonNull Cursor cursor) throws Exception {
				final Collection<Country> countries = new ArrayList<>(cursor.getCount());

				do {
					countries.add(new Country(cursor));
				} while (cursor.moveToNext());
				return countries.toArray(new Country[countries.size()]);
			}
		});
		return countries != null ? countries : new Country[0];
	}

	@Override
	public void addAdv(final Adv adv, final String wached_id, final String site) {
		if (adv.id != 0) {
			L.d("AdvType id:", adv.id, ", type:", adv.type);
			doModifyOperations(new SimpleModifyOperations() {
				@Override
				public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
					database.insert("avd", null, adv.getContentValues(wached_id, System.currentTimeMillis(), site, adv.type));
				}
			});
		}
	}

	@Override
	public long lastAdv() {
		Long lastAdv = doReadOperations(new ReadOperations<Long>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("avd", new String[]{"max(linux_time)"}, null, null, null, null, null);
			}

			@Override
			@Nullable
			public Long read(@NonNull Cursor cursor) throws Exception {
				return cursor.getLong(0);
			}
		});
		return lastAdv != null ? lastAdv : 0;
	}

	@Override
	public long lastAdv(final String advType) {
		Long lastAdvByType = doReadOperations(new ReadOperations<Long>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				String query = String.format("SELECT MAX(%1$2s) FROM %2$2s WHERE %3$2s = ?",
						"linux_time", "avd", "type");
				return database.rawQuery(query, new String[]{String.valueOf(advType)});
			}

			@Override
			@Nullable
			public Long read(@NonNull Cursor cursor) throws Exception {
				return cursor.getLong(0);
			}
		});
		return lastAdvByType != null ? lastAdvByType : 0;
	}

	@Override
	public PreviousData getPrevious(final String column) {
		long time = System.currentTimeMillis();
		long hour1 = time - 3600000L;
		long day1 = time - 86400000L;
		long week1 = time - 604800000L;
		long month1 = time - 2592000000L;
		long month2 = time - 5184000000L;
		long month3 = time - 7776000000L;
		long month4 = time - 10368000000L;
		long month5 = time - 12960000000L;
		long month6 = time - 15552000000L;

		PreviousData previous = new PreviousData();
		previous.hour = getMap(hour1, column);
		previous.day = getMap(day1, column);
		previous.week = getMap(week1, column);
		previous.month = getMap(month1, column);
		previous.month2 = getMap(month2, column);
		previous.month3 = getMap(month3, column);
		previous.month4 = getMap(month4, column);
		previous.month5 = getMap(month5, column);
		previous.month6 = getMap(month6, column);

		return previous;
	}

	/**
	 * Counts "avd" rows whose linux_time is after time, grouped by column, and fills a map from
	 * column value to count. The map is filled as a side effect of SimpleReadOperations and stays
	 * empty when there are no rows or the read fails. column is placed into the query unescaped,
	 * so it must be a real column of "avd".
	 */
	private Map<String, Integer> getMap(final long time, final String column) {
		final Map<String, Integer> ids = new HashMap<>();
		doReadOperations(new SimpleReadOperations() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("avd", new String[]{"count(id)", column},
						"linux_time>" + time, null, column, null, null);
			}

			@Override
			public void doReadOperations(@NonNull Cursor cursor) throws Exception {
				final int colId = cursor.getColumnIndex(column);
				final int colCount = cursor.getColumnIndex("count(id)");
				if (colId >= 0 && colCount >= 0) {
					do {
						ids.put(cursor.getString(colId), cursor.getInt(colCount));
					} while (cursor.moveToNext());
				}
			}
		});
		return ids;
	}

	@Override
	public String[] getIds(final String watchedIds, final String column) {
		String[] ids = doReadOperations(new ReadOperations<String[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("avd", new String[]{column}, "watched_id = ?",
						new String[]{String.valueOf(watchedIds)}, null, null, "linux_time ASC");
			}

			@Override
			@Nullable
			public String[] read(@NonNull Cursor cursor) throws Exception {
				String[] ids = null;
				final int idColumn = cursor.getColumnIndex(column);
				if (idColumn >= 0) {
					final Collection<String> id = new HashSet<>();

					do {
						id.add(String.valueOf(cursor.getLong(idColumn)));
					} while (cursor.moveToNext());
					ids = id.toArray(new String[id.size()]);
				}
				return ids;
			}
		});
		return ids != null ? ids : new String[0];
	}

	/**
	 * The memory level of the cache. Each entry pairs the value with the time it was saved, or
	 * with the disk row's save time after a disk hit. Once the cache passes 1000 entries, the
	 * least recently used one is evicted.
	 */
	private final LruCache<String, Pair<Object, Long>> mLruMemCache = new LruCache<>(LRU_CACHE_OBJECTS_COUNT_MAX);

	/**
	 * Replaces the whole country table inside one transaction by deleting all rows and then
	 * inserting each one. A failure part-way rolls back the delete as well, so the previous list
	 * is kept. country must be non-null.
	 */
	public void saveCountries(final Country[] country) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.delete("country", null, null);
				for (Country aCountry : country) {
					database.insert("country", null, aCountry.getContentValues());
				}
			}
		});
	}

	/**
	 * Returns the country whose _id matches, or null when there is none.
	 */
	public Country getCountryById(final long id) {
		return doReadOperations(new ReadOperations<Country>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("country", null, "_id='" + id + "'", null,
						null, null, null);
			}

			@Override
			@Nullable
			public Country read(@NonNull Cursor cursor) throws Exception {
				return new Country(cursor);
			}
		});
	}

	/**
	 * Counts rows by loading them all into a cursor; an empty table gives 0 because
	 * doReadOperations returns null for zero rows. table is put into the query as is.
	 */
	public int getCountTable(final String table) {
		Integer integer = doReadOperations(new ReadOperations<Integer>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query(table, null, null, null, null, null, null);
			}

			@Override
			@Nullable
			public Integer read(@NonNull Cursor cursor) throws Exception {
				return cursor.getCount();
			}
		});
		return integer != null ? integer : 0;
	}

	/**
	 * timestamp is UNIQUE in the schema. SQLiteDatabase.insert returns -1 instead of throwing, so
	 * a second notification with the same timestamp is not stored while the transaction still
	 * commits.
	 */
	public void addNotification(@NonNull final NotificationData notificationData) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.insert("notification_data", null, notificationData.getContentValues());
			}
		});
	}

	/**
	 * Deletes by timestamp, which is unique, so at most one row is removed.
	 */
	public void removeNotification(@NonNull final NotificationData notificationData) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.delete("notification_data",
						"timestamp = ? ",
						new String[]{String.valueOf(notificationData.mTimestamp)});
			}
		});
	}

	/**
	 * Get all notifications
	 *
	 * @return null if there is no notifications
	 */
	public NotificationData[] getNotifications() {
		return doReadOperations(new ReadOperations<NotificationData[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.rawQuery("SELECT * FROM notification_data ORDER BY timestamp", null);
			}

			@Override
			@Nullable
			public NotificationData[] read(@NonNull Cursor cursor) throws Exception {
				final Collection<NotificationData> notificationDataList = new ArrayList<>(cursor.getCount());
				do {
					notificationDataList.add(new NotificationData(cursor));
				} while (cursor.moveToNext());
				return notificationDataList.toArray(new NotificationData[notificationDataList.size()]);
			}
		});
	}

	/**
	 * Returns the new row id, or -1 when insert fails or an exception rolls the transaction back.
	 */
	public long addReport(final BaseReport reportModel) {
		Long rowId = doModifyOperations(new ModifyOperations<Long>() {
			@Nullable
			@Override
			public Long modify(@NonNull SQLiteDatabase database) throws Exception {
				return database.insert("report", null, DatabaseReport.getContentValues(reportModel));
			}
		});
		return rowId != null ? rowId : -1;
	}

	/**
	 * Returns every stored report with no ORDER BY, so the order is not specified; never returns
	 * null.
	 */
	public DatabaseReport[] getReports() {
		DatabaseReport[] reports = doReadOperations(new ReadOperations<DatabaseReport[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.rawQuery("SELECT * FROM report", null);
			}

			@Override
			@Nullable
			public DatabaseReport[] read(@NonNull Cursor cursor) throws Exception {
				final Collection<DatabaseReport> models = new ArrayList<>(cursor.getCount());
				do {
					models.add(new DatabaseReport(cursor));
				} while (cursor.moveToNext());
				return models.toArray(new DatabaseReport[models.size()]);
			}
		});
		return reports != null ? reports : new DatabaseReport[0];
	}

	public void deleteReport(final DatabaseReport databaseReportModel) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.delete("report", "id = ? ", new String[]{String.valueOf(databaseReportModel.id)});
			}
		});
	}

	@Override
	public IviWatchHistory[] getWatchHistories() {
		return getWatchHistories(null, null, null);
	}

	/**
	 * Rows for a single compilation, with the latest watch_date first.
	 */
	public IviWatchHistory[] getCompilationWatchHistories(final int compilationId) {
		return getWatchHistories(String.format("%1$2s = ?", "compilation_id"), new String[]{String.valueOf(compilationId)}, "watch_date DESC");
	}

	/**
	 * Counts matching rows by loading only their _ID column. A null whereClause counts every row,
	 * and the result is 0 when nothing matches or the read fails.
	 */
	public int getWatchHistoryCount(final String whereClause, final String[] whereArgs) {
		Integer count = doReadOperations((new ReadOperations<Integer>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("watch_history", new String[]{"_ID"},
						whereClause, whereArgs, null, null, null);
			}

			@Override
			@Nullable
			public Integer read(@NonNull Cursor cursor) throws Exception {
				return cursor.getCount();
			}
		}));
		return count != null ? count : 0;
	}

	/**
	 * Shared reader for the watch_history table. Null whereClause, whereArgs and orderBy select
	 * every row in table order. Never returns null.
	 */
	private IviWatchHistory[] getWatchHistories(final String whereClause, final String[] whereArgs, final String orderBy) {
		IviWatchHistory[] reports = doReadOperations(new ReadOperations<IviWatchHistory[]>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				return database.query("watch_history", null, whereClause, whereArgs, null, null, orderBy);
			}

			@Override
			@Nullable
			public IviWatchHistory[] read(@NonNull Cursor cursor) throws Exception {
				final Collection<IviWatchHistory> models = new ArrayList<>(cursor.getCount());
				do {
					final IviWatchHistory watchHistoryModel = new IviWatchHistory(cursor);
					models.add(watchHistoryModel);
				} while (cursor.moveToNext());
				return models.toArray(new IviWatchHistory[models.size()]);
			}
		});
		return reports != null ? reports : new IviWatchHistory[0];
	}

	@Override
	public void addWatchHistories(final WatchHistory[] watchHistoryModels) {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				for (WatchHistory watchHistory : watchHistoryModels) {
					database.insert("watch_history", null, watchHistory.getContentValues());
				}
			}
		});
	}

	@Override
	public int updateWatchHistory(final WatchHistory watchHistory) {
		Integer rowsUpdated = doModifyOperations(new ModifyOperations<Integer>() {
			@Override
			@Nullable
			public Integer modify(@NonNull SQLiteDatabase database) throws Exception {
				int update = database.update("watch_history", watchHistory.getContentValues(), "_ID=?",
						new String[]{String.valueOf(watchHistory.id)});
				L.d("updated rows: ", update);
				return update;
			}
		});
		return rowsUpdated != null ? rowsUpdated : 0;
	}

	/**
	 * Deletes every watch-history row in one statement.
	 */
	public void clearWatchHistory() {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.execSQL("DELETE FROM watch_history");
				L.d("clear table");
			}
		});
	}

	/**
	 * Returns the first row whose _ID equals contentId, or null. contentId is an int, so
	 * formatting it into the SQL only inserts digits and possibly a minus sign.
	 */
	public IviWatchHistory getWatchHistory(final int contentId) {
		return doReadOperations(new ReadOperations<IviWatchHistory>() {
			@Override
			public Cursor query(@NonNull SQLiteDatabase database) throws Exception {
				String userWhere = String.format("SELECT * FROM %1$2s WHERE %2$2s = %3$2s", "watch_history", "_ID", contentId);
				return database.rawQuery(userWhere, null);
			}

			@Override
			@Nullable
			public IviWatchHistory read(@NonNull Cursor cursor) throws Exception {
				L.d("get watchHistory by id: ", contentId);
				return new IviWatchHistory(cursor);
			}
		});
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		L.d();
		db.execSQL("CREATE TABLE country (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT);");

		db.execSQL("CREATE TABLE avd (id INTEGER,campaign_id INTEGER,order_id INTEGER,watched_id TEXT,site TEXT,linux_time TIME,type TEXT);");

		db.execSQL(SQL_CREATE_CACHED);

		db.execSQL(SQL_CREATE_LOCAL_HISTORY);

		db.execSQL(SQL_CREATE_VK_AVATARS);

		db.execSQL("CREATE TABLE notification_data (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"timestamp INTEGER UNIQUE, " +
				"content_id INTEGER, " +
				"type INTEGER, " +
				"attempt INTEGER, " +
				"delivery_id TEXT, " +
				"g_campaign TEXT );");

		db.execSQL("CREATE TABLE report (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"app_version INTEGER," +
				"name TEXT," +
				"email TEXT," +
				"subject TEXT," +
				"body TEXT," +
				"uid TEXT);");

		db.execSQL("CREATE TABLE Payment (" +
				"product_id TEXT, " +
				"inapp_signed_data TEXT, " +
				"inapp_signature TEXT, " +
				"date_time INTEGER, " +
				"delivery INTEGER );");

		db.execSQL("CREATE TABLE watch_history (" +
				"_ID INTEGER, " +
				"compilation_id INTEGER, " +
				"season INTEGER, " +
				"episode INTEGER, " +
				"watch_time INTEGER, " +
				"duration INTEGER," +
				"watch_date INTEGER, " +
				"watch_duration INTEGER);");

		db.execSQL("CREATE TABLE table_app_log (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"request_date INTEGER, " +
				"request_type TEXT, " +
				"http_method TEXT, " +
				"request_url TEXT, " +
				"request_params TEXT, " +
				"response_code INTEGER, " +
				"response_message TEXT, " +
				"response_date INTEGER" +
				");");
		// After each insert into table_app_log, if there are more than 300 rows, every row except
		// the 300 with the latest request_date is deleted. For example, the 301st insert removes
		// the single oldest row by request_date.
		db.execSQL("CREATE TRIGGER trigger_limit AFTER INSERT ON table_app_log" +
				" WHEN (SELECT COUNT(*) FROM table_app_log)>300 BEGIN " +
				"DELETE FROM table_app_log WHERE " +
				"_id NOT IN (SELECT _id FROM table_app_log ORDER BY " +
				"request_date DESC LIMIT 300); END;");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		L.d("New version: ", newVersion, " VERSION: ", DATABASE_VERSION, " Old version: ", oldVersion);
		db.execSQL("DROP TABLE IF EXISTS country");
		db.execSQL("DROP TABLE IF EXISTS avd");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CACHED);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCAL_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VK_AVATARS);
		db.execSQL("DROP TABLE IF EXISTS notification_data");
		db.execSQL("DROP TABLE IF EXISTS report");
		db.execSQL("DROP TABLE IF EXISTS Payment");
		db.execSQL("DROP TABLE IF EXISTS watch_history");
		db.execSQL("DROP TABLE IF EXISTS table_app_log");
		db.execSQL("DROP TRIGGER IF EXISTS trigger_limit");
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}

	/**
	 * Lock for getInstance; as a static final field it is set at class loading, before any
	 * getInstance call.
	 */
	private static final Object sInstanceLock = new Object();

	public void compressDb() {
		doModifyOperations(new SimpleModifyOperations() {
			@Override
			public void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception {
				database.execSQL("VACUUM");
			}
		});
	}

	/**
	 * Reports a failed database operation. When available space is known (non-negative) and below
	 * 5000, it posts view message 2150 and does not report the exception. Otherwise it logs the
	 * exception and asks for version info asynchronously. The report is then made through the
	 * static overload with the subsite id, or -1 if the lookup fails. availableSpace stays -1 when
	 * DiskHelper throws, which leads to the report branch.
	 */
	private void handleSQLiteException(final Throwable th) {
		long availableSpace = -1;

		try {
			availableSpace = DiskHelper.getDbAvailableSpace();
		} catch (Exception ex) {
			L.e(TAG, ex);
		}

		// проверим Available space
		if (0 <= availableSpace && availableSpace < 5000L) {
			Presenter.getInst().sendViewMessage(2150);
		} else {
			L.e(TAG, th);

			final long availableSpaceFinal = availableSpace;
			// The file is fetched before the asynchronous callback, but its size and existence are
			// read only when the report is built.
			final File dbFile = mContext.getDatabasePath("ivi_db");
			VersionInfoProviderFactory.getVersionInfo(mActualAppVersion,
				new VersionInfoProvider.OnVersionInfoListener() {
					@Override
					public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
						handleSQLiteException(th, appVersion,
								versionInfo.subsite_id, availableSpaceFinal, dbFile);
					}

					@Override
					public void onError(int appVersion, @NonNull Retrier.ErrorContainer errorContainer) {
						handleSQLiteException(th, appVersion, -1, availableSpaceFinal, dbFile);
					}
				});
		}
	}

	/**
	 * Wraps th in an exception whose message lists free space, database path, whether the file
	 * exists and its size in KB. For example, a 3,145,728-byte file shows "DB size: 3072 KB". The
	 * wrapper goes to ExceptionManager with the app version and subsite.
	 */
	private static void handleSQLiteException(final Throwable th, int appVersion, int subsite,
												long availableSpace, File dbFile) {
		Exception ex = new Exception(DB_ERROR_STRING_AVAILABLE_SPACE + availableSpace + DB_ERROR_STRING_KB_DB_PATH +
				dbFile.getAbsolutePath() + DB_ERROR_STRING_IS_DB_EXIST + dbFile.exists() +
				DB_ERROR_STRING_DB_SIZE + (dbFile.length() / KILO_BYTES) + DB_ERROR_STRING_KB, th);
		ExceptionManager.getInstance().handleException(ex, appVersion, subsite);
	}

	/**
	 * Adapter for modify steps with no result. It returns a non-null Boolean, so
	 * doModifyOperations commits whenever the abstract step returns without throwing.
	 */
	private static abstract class SimpleModifyOperations implements ModifyOperations<Boolean> {

		@Nullable
		@Override
		public Boolean modify(@NonNull SQLiteDatabase database) throws Exception {
			doModifyOperations(database);
			return TRANSACTION_SUCCESSFUL;
		}

		public abstract void doModifyOperations(@NonNull SQLiteDatabase database) throws Exception;
	}

	/**
	 * Adapter for reads that collect results as a side effect. The Boolean only signals that
	 * reading ran; doReadOperations still returns null for an empty cursor.
	 */
	private static abstract class SimpleReadOperations implements ReadOperations<Boolean> {
		@Nullable
		@Override
		public Boolean read(@NonNull Cursor cursor) throws Exception {
			doReadOperations(cursor);
			return READ_SUCCESSFUL;
		}

		public abstract void doReadOperations(@NonNull Cursor cursor) throws Exception;
	}

	/**
	 * read is called only when query returned a cursor with at least one row, and the cursor is
	 * then positioned on the first row.
	 */
	private interface ReadOperations<T> {
		/**
		 * Job to request {@link Cursor}
		 *
		 * @return cursor
		 */
		Cursor query(@NonNull SQLiteDatabase database) throws Exception;

		/**
		 * Read from cursor and return data to the caller
		 *
		 * @param cursor cursor which will be automatically closed after the execution
		 * @return data from cursor or null
		 */
		@Nullable
		T read(@NonNull Cursor cursor) throws Exception;
	}

	private interface ModifyOperations<T> {
		/**
		 * Some stuff with database table
		 *
		 * @param database database
		 */
		@Nullable
		T modify(@NonNull SQLiteDatabase database) throws Exception;
	}

	/**
	 * Model-layer handler that performs the deferred writes posted by sendSaveCached, insertAppLog
	 * and updateAdvTime against the singleton. The thread it runs on is set by Presenter.
	 */
	@ModelLayer
	public static class DatabaseLayer implements Presenter.ModelLayerInterface {
		@Override
		public Presenter.LayerStatus getStatus() {
			return null;
		}

		@Override
		public void init(Context context) {
		}

		/**
		 * Returns true for the four database message codes and false for any other code, marking
		 * the message as not handled here.
		 */
		@Override
		public boolean handleMessage(Message msg) {
			boolean result = true;
			switch (msg.what) {
				// This payload carries the data as a String, which is encoded to UTF-8 here before
				// the shared writeBytes path.
				case MSG_SAVE_CACHED_DATA: {
					@SuppressWarnings("unchecked")
					Trinity<String, String, String> data = (Trinity<String, String, String>) msg.obj;
					final byte[] bytes;
					try {
						bytes = data.Third != null ? data.Third.getBytes(STRING_BYTES_CHARSET_UTF_8) : null;
						Database.getInstance().writeBytes(data.First, data.Second, bytes);
					} catch (UnsupportedEncodingException e) {
						L.e(e);
					}
				}
				break;
				// This payload already carries raw bytes, which go straight to writeBytes,
				// including null.
				case MSG_SAVE_BYTES: {
					@SuppressWarnings("unchecked")
					Trinity<String, String, byte[]> data = (Trinity<String, String, byte[]>) msg.obj;
					Database.getInstance().writeBytes(data.First, data.Second, data.Third);
				}
				break;
				case MSG_INSERT_APP_LOG:
					final IviAppLog appLog = (IviAppLog) msg.obj;
					Database.getInstance().insertAppLogInner(appLog);
					break;
				case MSG_UPD_ADV_TIME:
					@SuppressWarnings("unchecked")
					final Pair<Adv, Long> advLongPair = (Pair<Adv, Long>) msg.obj;
					Database.getInstance().updateAdvTimeSyncInner(advLongPair.first, advLongPair.second);
					break;
				default:
					result = false;
			}
			return result;
		}
	}
}
