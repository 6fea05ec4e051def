package ru.valvonex.player.adapter;

/**
 * Called when the adapter has prepared the source.
 */
public interface OnPreparedListener {
    void onPrepared();
}
