package ru.valvonex.player.adapter;

/**
 * Base type of the playback adapters, as VideoWaitTimer hands them to its listener. MediaAdapter
 * declares the operations.
 */
public interface MediaPlayerProxy {
}
