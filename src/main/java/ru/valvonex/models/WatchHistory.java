package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * WatchHistory as its object map (ru.valvonex.processor.WatchHistoryObjectMap) reads and writes it.
 */
public class WatchHistory extends BaseValue {
    public int contentId;
    public long profileId;
    public long watchDate;
    public int watchTime;
}
