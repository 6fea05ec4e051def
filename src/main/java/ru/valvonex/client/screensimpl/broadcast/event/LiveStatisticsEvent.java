/*
 * Screen event that carries playback statistics for a live broadcast, tagged by a Type and filled
 * through whichever constructor fits the data. Each constructor sets type plus one group of fields
 * and leaves every other field at its Java default of 0 or null. Readers should therefore check
 * type before trusting any other field. All fields are public and mutable.
 */
package ru.valvonex.client.screensimpl.broadcast.event;

import androidx.media3.exoplayer.ExoPlaybackException;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class LiveStatisticsEvent extends ScreenEvent {

    /**
     * The kinds of statistics report. Nothing in this class ties a constant to a particular
     * constructor, so callers must pick the one that matches.
     */
    public enum Type {
        BUF_FROM_START,
        BUFFERING,
        ON_START_PLAY,
        PROBLEMS,
        SET_SOURCE,
        TIME,
        ON_GPM_START,
        ON_GPM_HEARTBEAT,
        SET_URL,
        PLAYBACK_PROBLEMS,
        MEDIASCOPE_HEARTBEAT
    }

    @Value
    public Type type;
    @Value
    public int fromStart;
    @Value
    public int seconds;
    @Value
    public int durationSecs;
    @Value
    public long startTimeUs;
    /**
     * The player exception behind a playback problem. Only the six-argument constructor sets it,
     * together with errorType, errorSeconds, errorMessage and playerVersion.
     */
    @Value
    public ExoPlaybackException error;
    @Value
    public String errorType;
    @Value
    public int errorSeconds;
    @Value
    public String errorMessage;
    @Value
    public String playerVersion;
    @Value
    public String url;
    @Value
    public String contentFormat;
    @Value
    public int contentId;
    @Value
    public String code;
    @Value
    public String severity;
    @Value
    public String scope;
    @Value
    public String message;

    public LiveStatisticsEvent(Type type, long startTimeUs) {
        this.type = type;
        this.startTimeUs = startTimeUs;
    }

    public LiveStatisticsEvent(Type type, String url, String contentFormat, int contentId) {
        this.type = type;
        this.url = url;
        this.contentFormat = contentFormat;
        this.contentId = contentId;
    }

    public LiveStatisticsEvent(Type type) {
        this.type = type;
    }

    /**
     * For example, (TIME, 5, 30, 120) sets fromStart to 5, seconds to 30 and durationSecs to 120.
     * The overload below omits durationSecs, which then stays 0.
     */
    public LiveStatisticsEvent(Type type, int fromStart, int seconds, int durationSecs) {
        this.type = type;
        this.fromStart = fromStart;
        this.seconds = seconds;
        this.durationSecs = durationSecs;
    }

    public LiveStatisticsEvent(Type type, int fromStart, int seconds) {
        this.type = type;
        this.fromStart = fromStart;
        this.seconds = seconds;
    }

    public LiveStatisticsEvent(Type type, ExoPlaybackException error, String errorType, int errorSeconds, String errorMessage, String playerVersion) {
        this.type = type;
        this.error = error;
        this.errorType = errorType;
        this.errorSeconds = errorSeconds;
        this.errorMessage = errorMessage;
        this.playerVersion = playerVersion;
    }

    public LiveStatisticsEvent(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public LiveStatisticsEvent(Type type, String code, String severity, String scope, String message) {
        this.type = type;
        this.code = code;
        this.severity = severity;
        this.scope = scope;
        this.message = message;
    }
}
