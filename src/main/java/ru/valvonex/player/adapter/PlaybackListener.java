package ru.valvonex.player.adapter;

/**
 * Playback state changes, with positions in milliseconds.
 */
public interface PlaybackListener {
    void onPlay(int time, int duration);

    void onPause(int time);

    void onResume(int time);

    void onStop(int time, boolean forStoppingSession);
}
