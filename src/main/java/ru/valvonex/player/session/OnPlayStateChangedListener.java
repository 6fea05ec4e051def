package ru.valvonex.player.session;

/**
 * Told whether playback runs after it is paused or resumed.
 */
public interface OnPlayStateChangedListener {
    void onPlayStateChangedListener(boolean isPlaying);
}
