/*
 * Contract for live TV channel playback statistics: the set methods record the current watch,
 * source and EPG entry, and the reporting methods emit events tagged with those values.
 */
package ru.valvonex.client.tvchannels;

import androidx.media3.exoplayer.ExoPlaybackException;

public interface ChannelsStatistics {
    void setWatchId(String watchId);
    void setSource(int objectId, String url, String contentFormat);
    void setEpgChanged(int epgId);

    void time(int devilance, int bitrate);
    void bufFromStart(int period, int bitrate, int quality);
    void buffering(int period, int bitrate, int quality);
    void problems(ExoPlaybackException error, String errorCode, int sessionTime, String message);
}
