/*
 * Reads the whole watch_history table into IviWatchHistory objects for Database.getWatchHistories.
 * The selection, arguments and ordering fields are fixed to null, so the query has no filter and
 * no ORDER BY. read relies on doReadOperations calling it only on a non-empty cursor positioned on
 * its first row, and builds one object per row in a do/while loop.
 */
package ru.valvonex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.models.IviWatchHistory;

public final class WatchHistoriesReadOperations  implements Database.ReadOperations<IviWatchHistory[]> {
	final Database database;

	public WatchHistoriesReadOperations(final Database database) {
		this.database = database;
	}
	final String whereClause = null;
	final String[] whereArgs = null;
	final String orderBy = null;
	@Override
	public Cursor query(final SQLiteDatabase db) throws Exception {
		return db.query("watch_history", null, whereClause, whereArgs, null, null, orderBy);
	}
	@Override
	public IviWatchHistory[] read(final Cursor cursor) throws Exception {
		final Collection<IviWatchHistory> result = new ArrayList<>(cursor.getCount());
		do {
			result.add(new IviWatchHistory(cursor));
		} while (cursor.moveToNext());
		return result.toArray(new IviWatchHistory[result.size()]);
	}

}
