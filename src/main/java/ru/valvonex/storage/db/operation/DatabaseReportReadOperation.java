/*
 * Loads every stored report row into DatabaseReport objects and returns them as an array.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.storage.db.ReadOperations;

public class DatabaseReportReadOperation implements ReadOperations<DatabaseReport[]> {
    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM report", null);
    }

    @Override
    public final DatabaseReport[] read(Cursor cursor) {
        final ArrayList<DatabaseReport> reports = new ArrayList<>(cursor.getCount());
        // Reads the current row before moving on, so the cursor must already be on the first of at
        // least one row. The order is whatever SQLite returns, since no ORDER BY is given.
        do {
            reports.add(new DatabaseReport(cursor));
        } while (cursor.moveToNext());
        return reports.toArray(new DatabaseReport[0]);
    }
}
