package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VideoWatchtime as its object map (ru.valvonex.processor.VideoWatchtimeObjectMap) reads and writes it.
 */
public class VideoWatchtime extends BaseValue {
    public boolean finished;
    public int id;
    public int watch_time;
}
