package ru.valvonex.player.adapter;

/**
 * Called when the adapter starts preparing the source.
 */
public interface OnStartPreparingListener {
    void onStartPreparing();
}
