package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BroadcastNotStartedPopup as its object map (ru.valvonex.processor.BroadcastNotStartedPopupObjectMap) reads and writes it.
 */
public class BroadcastNotStartedPopup extends BaseValue {
    public boolean isTvProgram;
    public String startTime;
    public TvChannel tvChannel;
}
