package ru.valvonex.player.session;

/**
 * Declares no methods; the session reaches its listener's delegates directly when playback starts.
 */
public interface OnPlaybackStartedListener {
}
