/*
 * Loads the app log entries whose request_date is later than a given start date, newest _id first,
 * and turns each row into an IviAppLog.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

import ru.valvonex.models.AppLog;
import ru.valvonex.models.IviAppLog;
import ru.valvonex.storage.db.ReadOperations;

public class AppLogReadForDateOperation implements ReadOperations<AppLog[]> {
    public final Date mStartDate;

    public AppLogReadForDateOperation(Date startDate) {
        mStartDate = startDate;
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        final String[] selectionArgs = new String[1];
        // The date is compared as epoch milliseconds, so a start of 1000 ms selects only rows with
        // request_date above 1000.
        selectionArgs[0] = String.valueOf(mStartDate.getTime());

        return db.query("table_app_log", null, "request_date> ?", selectionArgs,
                null, null, "_id DESC");
    }

    @Override
    public final AppLog[] read(Cursor cursor) {
        final ArrayList<AppLog> arr = new ArrayList<>(cursor.getCount());

        // The do-while reads the current row before advancing, so the cursor must already sit on
        // the first row and hold at least one row.
        do {
            final AppLog appLog = new IviAppLog(cursor);
            arr.add(appLog);
        } while (cursor.moveToNext());

        return arr.toArray(new AppLog[0]);
    }
}
