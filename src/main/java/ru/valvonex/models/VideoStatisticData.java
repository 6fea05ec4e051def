package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VideoStatisticData as its object map (ru.valvonex.processor.VideoStatisticDataObjectMap) reads and writes it.
 */
public class VideoStatisticData extends BaseValue {
    public boolean isCpaViewActionSent;
    public boolean isFirstContentTimeSent;
    public boolean isVideoFinishSent;
    public boolean isVideoStartSent;
    public boolean isVideoWatchedSent;
    public int lastSec;
    public int secCount;
}
