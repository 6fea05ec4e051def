/*
 * Holds the values collected for a playback problem report: watch id, timing, subtitles flag,
 * stream URL and format, bitrate estimate, trailer id and the reported video. Each public field
 * carries the @Value annotation from the BaseValue mapping layer.
 */
package ru.valvonex.player.model;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.Video;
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

    /** The video the player played when the problem was reported; the report's statistics name it. */
    @Value
    public Video videoForPlay;

    @Value
    public boolean isFromOnClosePlayer;

    @Value
    public String additionalDataType;
}
