/*
 * Lists one caller-chosen column of the avd rows for a watched id, in the order the rows were
 * recorded, as a primitive int array.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valvonex.storage.db.ReadOperations;
import ru.valvonex.utils.ArrayUtils;

public class ReadAdvIdsOperation implements ReadOperations<int[]> {
    public final String mColumn;
    public final String mWatchedIds;

    public ReadAdvIdsOperation(String column, String watchedIds) {
        mColumn = column;
        mWatchedIds = watchedIds;
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        // Sorting on linux_time, the insert time written by AddAdvOperation, puts the oldest
        // first. Rows stored at 100 and 200 with ids 5 and 9 give [5, 9].
        return db.query("avd",
                new String[]{mColumn},
                "watched_id=?",
                new String[]{String.valueOf(mWatchedIds)}, null, null, "linux_time ASC");
    }

    @Override
    public final int[] read(Cursor cursor) {
        final int[] result;
        final int columnIndex = cursor.getColumnIndex(mColumn);
        // If the selected column is missing from the cursor, null is returned instead of an empty
        // array.
        if (columnIndex >= 0) {
            final ArrayList<Integer> arr = new ArrayList<Integer>();
            do {
                arr.add(cursor.getInt(columnIndex));
            } while (cursor.moveToNext());
            result = ArrayUtils.toPrimitive(arr);
        } else
            result = null;
        return result;
    }
}
