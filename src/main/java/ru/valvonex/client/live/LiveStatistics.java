package ru.valvonex.client.live;

import androidx.media3.exoplayer.ExoPlaybackException;

import ru.valvonex.player.model.PlaybackEvent;

/**
 * Reporting hooks for live playback statistics, fed by the player.
 */
public interface LiveStatistics {

    void setWatchId(String watchId);

    void buffering(int buffer, int atTime, int desiredBuffer);

    void bufFromStart(int buffer, int atTime, int desiredBuffer);

    void time(int buffer, int atTime);

    void problems(ExoPlaybackException exception, String exceptionMessage, int forwardingProblems, String playerErrorsStats);

    void onSubtitlesChange(boolean available);

    void setSource(int broadcastId, String url, String playbackMethodVodStreaming);

    /**
     * Defaults do nothing, so implementations that ignore these calls need not override them.
     */
    default void setIsTv() {
    }

    default void setObjectType() {
    }

    /** The reported content (its contentid); a trailer's shot player names a fixed one. */
    default void setContentId(int contentId) {
    }

    /** The reported object (its object_id). */
    default void setObjectId(int objectId) {
    }

    /** The reported object type (its object_type), e.g. "trailer" or "content". */
    default void setObjectType(String objectType) {
    }

    /** Playback started (LiveStatisticsController.notifyPlayStarted). */
    default void notifyPlayerStartV2() {
    }

    void sendPlaybackProblemEvent(PlaybackEvent.Error.Severity severity,
                                  PlaybackEvent.Error.Origin origin,
                                  String developerMessage, String contentFormat, String url,
                                  int playbackTryCount, String exoPlayerErrorJson);
}
