/*
 * Extends the shared watch-history record with compilation, season and episode numbers stored in a
 * SQLite table. A record is built either from content plus a watch-time provider or from a Cursor
 * row. getContentValues writes the parent's columns and then these three, under the same column
 * names the Cursor constructor reads.
 */
package ru.valvonex.models;

import android.content.ContentValues;
import android.database.Cursor;

import ru.valvonex.models.content.ContentWatchHistoryProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.WatchHistoryProvider;
import ru.valvonex.processor.Value;

public final class IviWatchHistory extends WatchHistory {

    /**
     * The compilation_id, season and episode columns here must keep matching the names used in the
     * Cursor constructor and getContentValues.
     */
    public static final String SQL_CREATE = "CREATE TABLE watch_history (_ID INTEGER, compilation_id INTEGER, season INTEGER, episode INTEGER, watch_time INTEGER, duration INTEGER,watch_date INTEGER, watch_duration INTEGER);";

    public static final String COLUMN_COMPILATION_ID = "compilation_id";

    @Value
    public int compilation_id;

    @Value
    public int season;

    @Value
    public int episode;

    public IviWatchHistory() {
    }

    public IviWatchHistory(IContent content, WatchHistoryProvider watchTimeProvider) {
        super(content, watchTimeProvider);
        // Content that is not part of a compilation stores 0, so 0 means no compilation.
        compilation_id = content.isVideoFromCompilation() ? content.getCompilationId() : 0;
        season = content.getSeason();
        episode = content.getEpisode();
    }

    public IviWatchHistory(ContentWatchHistoryProvider watchTimeProvider) {
        // A ContentWatchHistoryProvider is both an IContent and a WatchHistoryProvider, so the
        // same object supplies the content and the watch time.
        this(watchTimeProvider, watchTimeProvider);
    }

    public IviWatchHistory(final Cursor cursor) {
        super(cursor);
        // The cursor must include the compilation_id, season and episode columns laid out in
        // SQL_CREATE.
        compilation_id = cursor.getInt(cursor.getColumnIndex(COLUMN_COMPILATION_ID));
        season = cursor.getInt(cursor.getColumnIndex("season"));
        episode = cursor.getInt(cursor.getColumnIndex("episode"));
    }

    @Override
    public ContentValues getContentValues() {
        final ContentValues contentValues = super.getContentValues();
        contentValues.put(COLUMN_COMPILATION_ID, compilation_id);
        contentValues.put("season", season);
        contentValues.put("episode", episode);
        return contentValues;
    }

}
