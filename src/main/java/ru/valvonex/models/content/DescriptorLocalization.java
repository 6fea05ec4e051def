/*
 * Describes one localization of a video: its subtitles, qualities, audio type, duration, credits
 * start time, storyboard and skip markers. It exposes its language through the localization type.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

public class DescriptorLocalization extends Restrictable {

    @Value(jsonKey = "subtitles")
    public Subtitle[] subtitles;

    @Value(jsonKey = "qualities")
    public Quality[] qualities;

    @Value(jsonKey = "comment")
    public String comment;

    @Value(jsonKey = "localization_type")
    public LocalizationType localizationType;

    /**
     * The only field here that is mapped without an explicit JSON key.
     */
    @Value
    public boolean isDownloaded;

    /*
     * Time in seconds
     */
    @Value(jsonKey = "duration")
    public int duration;

    @Value(jsonKey = "audio_type")
    public String audioType;

    /*
     * keys for 'qualities' settings.
     * Values can be null
     */
    @Value(jsonKey = "default_big_screen_quality_key")
    public String defaultBigScreenQualityKey;

    @Value(jsonKey = "default_small_screen_quality_key")
    public String defaultSmallScreenQualityKey;

    /**
     * Time in seconds
     */
    @Value(jsonKey = "credits_begin_time")
    public int credits_begin_time;

    @Value(jsonKey = "storyboard")
    public Storyboard storyboard;

    /**
     * Marker spans in the form DescriptorMarker.getCorrectMarkerFinishPositionSec accepts.
     */
    @Value(jsonKey = "markers")
    public DescriptorMarker[] markers;


    /**
     * Returns null when no localization type was set, so callers must handle a missing language.
     */
    public Lang getLang() {
        return this.localizationType != null ? this.localizationType.lang : null;
    }

}
