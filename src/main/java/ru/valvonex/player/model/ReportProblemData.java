package ru.valvonex.player.model;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class ReportProblemData extends BaseValue {
    @Value
    public String watchId;

    @Value
    public boolean isIntroduction;

    @Value
    public int timeFromStart;

    @Value
    public boolean hasSubtitles;

    @Value
    public String videoUrl;

    @Value
    public String contentFormat;

    @Value
    public long bitrateEstimate;

    @Value
    public int contentTime;

    @Value
    public int trailerId;

    @Value
    public boolean isFromOnClosePlayer;

    @Value
    public String additionalDataType;
}
