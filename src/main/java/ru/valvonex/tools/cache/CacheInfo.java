/*
 * Holds the cache metadata for one URL: when the entry was created, its ETag, its lifetime and its
 * session. An instance is built either from the URL alone, with the other fields filled in later,
 * or from a database row. toString renders the entry for logging.
 */
package ru.valvonex.tools.cache;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.valvonex.utils.DateUtils;

public class CacheInfo {
    public final String mUrl;
    public long mCreateTimeStamp;
    public String mETag;
    public long mLifeTime;
    public String mSession;

    public CacheInfo(String url) {
        mUrl = url;
    }

    /**
     * The cursor must be positioned on a row that has the url, create_timestamp, e_tag, life_time
     * and session columns.
     */
    public CacheInfo(Cursor cursor) {
        mUrl = cursor.getString(cursor.getColumnIndex("url"));
        mCreateTimeStamp = cursor.getLong(cursor.getColumnIndex("create_timestamp"));
        mETag = cursor.getString(cursor.getColumnIndex("e_tag"));
        mLifeTime = cursor.getLong(cursor.getColumnIndex("life_time"));
        mSession = cursor.getString(cursor.getColumnIndex("session"));
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append(" Url: ").append(mUrl)
                .append(" CreatedTime: ").append(DateUtils.formatDate(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()), mCreateTimeStamp))
                .append(" ETAG: ").append(mETag)
                .append(" LifeTime: ").append(mLifeTime > 0 ? mLifeTime / 1000 : 0).append("sec")
                .append(" Session: ").append(mSession)
                .toString();
    }
}
