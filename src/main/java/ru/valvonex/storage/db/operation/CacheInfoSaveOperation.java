/*
 * Stores one CacheInfo in cache_keys, using its url as the key so that repeated saves for a url
 * keep a single row.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.SimpleModifyOperations;
import ru.valvonex.tools.cache.CacheInfo;

public class CacheInfoSaveOperation extends SimpleModifyOperations {
    public final CacheInfo mCacheInfo;

    public CacheInfoSaveOperation(CacheInfo cacheInfo) {
        mCacheInfo = cacheInfo;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        final ContentValues values = new ContentValues();
        values.put("create_timestamp", mCacheInfo.mCreateTimeStamp);
        values.put("url", mCacheInfo.mUrl);
        values.put("e_tag", mCacheInfo.mETag);
        values.put("life_time", mCacheInfo.mLifeTime);
        values.put("session", mCacheInfo.mSession);

        final String key = mCacheInfo.mUrl;
        // Updates first and inserts only if no row matched. Saving a url twice leaves one row
        // holding the newer e_tag, lifetime and timestamp, while a new url gets inserted.
        final int count = db.update("cache_keys", values, "url = ? ", new String[]{key});
        if (count == 0) {
            db.insert("cache_keys", null, values);
        }
    }
}
