package ru.valvonex.models;

import android.content.ContentValues;
import android.database.Cursor;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.WatchHistoryData;
import ru.valvonex.models.content.WatchHistoryProvider;
import ru.valvonex.processor.Value;

/**
 * WatchHistory as its object map (ru.valvonex.processor.WatchHistoryObjectMap) reads and writes it,
 * and the watch_history table row (IviWatchHistory.SQL_CREATE) that the local history keeps:
 * content id, position (watch_time), duration, date and time watched, all in seconds.
 */
public class WatchHistory extends BaseValue implements Comparable<WatchHistory> {
    public int contentId;
    public long profileId;
    public long watchDate;
    public int watchTime;

    @Value
    public int id;
    @Value
    public int watch_time;
    @Value
    public int duration;
    @Value
    public long watch_date;
    @Value
    public int watch_duration;

    public WatchHistory() {
    }

    public WatchHistory(final Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex("_ID"));
        watch_time = cursor.getInt(cursor.getColumnIndex("watch_time"));
        duration = cursor.getInt(cursor.getColumnIndex("duration"));
        watch_date = cursor.getLong(cursor.getColumnIndex("watch_date"));
        watch_duration = cursor.getInt(cursor.getColumnIndex("watch_duration"));
    }

    /**
     * The content's position; the time and date of a server history entry when the provider is
     * one (WatchHistoryData), else the content's own watch time.
     */
    public WatchHistory(final IContent content, final WatchHistoryProvider watchTimeProvider) {
        id = content.getId();
        duration = content.getDurationMinutes() * 60;
        if (watchTimeProvider instanceof WatchHistoryData) {
            final WatchHistoryData data = (WatchHistoryData) watchTimeProvider;
            watch_time = data.watch_time;
            watch_date = data.watch_date;
        } else {
            watch_time = content.getWatchTime();
        }
    }

    public ContentValues getContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("_ID", id);
        contentValues.put("watch_time", watch_time);
        contentValues.put("duration", duration);
        contentValues.put("watch_date", watch_date);
        contentValues.put("watch_duration", watch_duration);
        return contentValues;
    }

    /** By content id, ascending: the order WatchHistoryUtils searches the stored histories in. */
    @Override
    public int compareTo(final WatchHistory other) {
        return Integer.compare(id, other.id);
    }
}
