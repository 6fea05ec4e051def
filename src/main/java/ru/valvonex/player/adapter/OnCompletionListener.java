package ru.valvonex.player.adapter;

/**
 * Called when playback reaches the end of the source.
 */
public interface OnCompletionListener {
    void onCompletion();
}
