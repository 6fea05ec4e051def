/*
 * Adds a watch date string to a user-list entry and makes getWatchTime final, still returning
 * watch_time.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class WatchHistoryContent extends UserlistContent implements ContentWatchHistoryProvider {

    @Value(jsonKey = "watch_date")
    public String watch_date;

    @Override
    public final int getWatchTime() {
        return watch_time;
    }
}
