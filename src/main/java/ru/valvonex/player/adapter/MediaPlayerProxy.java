package ru.valvonex.player.adapter;

/**
 * Base type of the playback adapters, as VideoWaitTimer hands them to its listener: the position
 * and duration of what is played, in milliseconds. MediaAdapter declares the operations.
 */
public interface MediaPlayerProxy {

    int getCurrentPositionMs();

    int getDurationMs();
}
