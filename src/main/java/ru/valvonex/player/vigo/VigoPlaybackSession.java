package ru.valvonex.player.vigo;

/**
 * A playback session reported to Vigo: playback, pauses, seeks, buffering and its end. Positions
 * are in milliseconds.
 */
public interface VigoPlaybackSession {

    void play();

    void play(int videoPositionMs);

    void pause(int videoPositionMs);

    void resume();

    void seekTo(int videoPositionMs);

    void setBufferPercentage(int percent);

    void startBuffering();

    void endBuffering();

    void stop();

    void stop(int videoPositionMs);
}
