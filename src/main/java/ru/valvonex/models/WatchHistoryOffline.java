/*
 * Records one offline watch: a content id, a watch date kept as a string, and a watch time, under
 * snake_case keys.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class WatchHistoryOffline extends BaseValue {
    @Value(jsonKey = "content_id")
    public long contentId;
    @Value(jsonKey = "watch_date")
    public String watchDate;
    @Value(jsonKey ="watch_time" )
    public long watchTime;

    @Override
    public final String toString() {
        // Gives e.g. WatchHistoryOffline{contentId=7, watchDate='x', watchTime=30}; a null date
        // prints as 'null'.
        final StringBuilder sb = new StringBuilder()
                .append("WatchHistoryOffline{")
                .append("contentId=").append(contentId)
                .append(", watchDate='").append(watchDate).append('\'')
                .append(", watchTime=").append(watchTime)
                .append('}');
        return sb.toString();
    }
}
