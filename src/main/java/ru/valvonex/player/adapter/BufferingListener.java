package ru.valvonex.player.adapter;

/**
 * Called when the adapter starts and ends rebuffering.
 */
public interface BufferingListener {
    void onBufferingStart();

    void onBufferingEnd();
}
