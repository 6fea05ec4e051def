/*
 * Reads all saved notifications, oldest timestamp first, converting each row into
 * NotificationData.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valvonex.models.NotificationData;
import ru.valvonex.storage.db.ReadOperations;

public class NotificationDataReadOperation implements ReadOperations<NotificationData[]> {
    @Override
    public final Cursor query(SQLiteDatabase db) {
        // ORDER BY timestamp makes the returned array ascending by time, so index 0 is the
        // earliest notification.
        return db.rawQuery("SELECT * FROM notification_data ORDER BY timestamp", null);
    }

    @Override
    public final NotificationData[] read(Cursor cursor) {
        final ArrayList<NotificationData> notifications = new ArrayList<>(cursor.getCount());

        // The loop starts from the cursor's current row, so an empty result set must not reach it.
        do {
            final NotificationData notification = new NotificationData(cursor);
            notifications.add(notification);
        } while (cursor.moveToNext());

        return notifications.toArray(new NotificationData[0]);
    }
}
