/*
 * Counts recent ad rows per value of a chosen column and writes the results into a map the caller
 * supplies. The caller reads the result from that map, since nothing is returned.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import ru.valvonex.storage.db.SimpleReadOperations;

public class ReadAdvsMapOperations extends SimpleReadOperations {
    public final String mCountColumn;
    public final String mColumn;
    public final long mTime;
    public final Map mMap;

    public ReadAdvsMapOperations(String countColumn, String column, long time, Map<String, Integer> map) {
        mCountColumn = countColumn;
        mColumn = column;
        mTime = time;
        mMap = map;
    }

    @Override
    public final void doReadOperations(Cursor cursor) {
        final int columnIndex = cursor.getColumnIndex(mColumn);
        final int countIndex = cursor.getColumnIndex(mCountColumn);
        // If either column is missing, the map is left untouched. Otherwise each group's value
        // becomes a key, replacing any entry the map already had for it.
        if (columnIndex >= 0 && countIndex >= 0) {
            do {
                String key = cursor.getString(columnIndex);
                Integer value = cursor.getInt(countIndex);
                mMap.put(key, value);
            } while (cursor.moveToNext());
        }
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        // Rows newer than mTime are grouped by mColumn. mCountColumn is selected alongside and
        // read back by the same name, so it must match the column name the cursor reports.
        return db.query("avd",
                new String[]{mCountColumn, mColumn},
                "linux_time>" + mTime,
                null, mColumn, null, null);
    }
}
