/*
 * Reads the whole report table into an array of DatabaseReport objects built from the cursor. It
 * is meant for Database.doReadOperations, which calls read only on a non-empty cursor already on
 * its first row, so the do/while loop covers each row exactly once.
 */
package ru.valvonex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.models.report.DatabaseReport;

public final class ReportsReadOperations  implements Database.ReadOperations<DatabaseReport[]> {
	final Database database;

	public ReportsReadOperations(final Database database) {
		this.database = database;
	}
	@Override
	public Cursor query(final SQLiteDatabase db) throws Exception {
		return db.rawQuery("SELECT * FROM report", null);
	}
	@Override
	public DatabaseReport[] read(final Cursor cursor) throws Exception {
		final Collection<DatabaseReport> result = new ArrayList<>(cursor.getCount());
		do {
			result.add(new DatabaseReport(cursor));
		} while (cursor.moveToNext());
		return result.toArray(new DatabaseReport[result.size()]);
	}

}
