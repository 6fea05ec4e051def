package ru.valvonex.player.adapter;

/**
 * Seek start and completion, with positions in milliseconds.
 */
public interface SeekListener {
    void onSeekStart(int timeMs);

    void onSeekComplete(int timeMs);
}
