/*
 * Saves an expiry time for a cookie-sync title in table adv_cookie_sync, with one row per title.
 * The row is updated first and inserted only when the update touched no rows.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.SimpleModifyOperations;

public class UpdateCookieSyncOperation extends SimpleModifyOperations {
    public final String mTitle;
    public final long mTtlSeconds;

    public UpdateCookieSyncOperation(String title, long ttlSeconds) {
        mTitle = title;
        mTtlSeconds = ttlSeconds;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        final String tableName = "adv_cookie_sync";
        ContentValues values = new ContentValues();
        // The expiry is in milliseconds: the current time plus the TTL in seconds times 1000, done
        // in long arithmetic; a TTL of 60 gives now + 60000.
        values.put("expire_timestamp", System.currentTimeMillis() + 1000 * mTtlSeconds);
        // The title goes into the values as well, so that the fallback insert creates a complete
        // row keyed by it.
        values.put("title", mTitle);
        // Пытаемся обновить запись по ключу.
        if(db.update(tableName, values, "title" + "=?", new String[]{mTitle}) == 0){
            // Если не обновилось, значит такой строки нет.
            // Вставляем новую.
            db.insert(tableName, null, values);
        }
    }
}
