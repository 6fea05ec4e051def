/*
 * A Video that also carries a watch date and a watch percent; both watch getters return the stored
 * fields, with watch_time inherited.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class LastWatchedVideo extends Video implements ContentWatchHistoryProvider {

    @Value(jsonKey = "watch_date")
    public String watch_date;

    @Value(jsonKey = "watch_percent")
    public int watch_percent;

    @Override
    public final int getWatchPercent() {
        return watch_percent;
    }

    @Override
    public final int getWatchTime() {
        return watch_time;
    }
}
