package ru.valvonex.client.live;

import ru.valvonex.models.content.PixelAudit;

/**
 * Pixel reporting for one playback; reset() rearms the once-only pixels.
 */
public interface PixelStatistics {
    void sendStartVideoReal();
    void consumeSeconds(final long playbackPositionMs);
    /** The per-second pixels for this watched second, unless consumeSeconds already counted it. */
    void sendPixels(final int watchedSeconds);
    void consumeStartedPlayback(final long playbackPositionMs);
    void sendFinish();

    void setWatchId(final String watchId);
    void setPixels(final PixelAudit[] pixelAudits);



    void reset();
}
