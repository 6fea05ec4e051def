package ru.valvonex.player.adapter;

/**
 * Position and duration of the media being played, in milliseconds.
 */
public interface MediaPositionProvider {

    int getCurrentPositionMs();

    int getDurationMs();
}
