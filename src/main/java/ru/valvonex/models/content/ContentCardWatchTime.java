/*
 * Holds the watch progress of one content item as read from the server: the season and episode,
 * the two reported times, and whether viewing finished.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class ContentCardWatchTime extends BaseValue {
    @Value
    public int id;
    @Value
    public int season_id;
    @Value
    public int time;
    @Value
    public int watch_time;
    @Value
    public int season_number;
    @Value
    public int episode;
    @Value
    public boolean finished;
}
