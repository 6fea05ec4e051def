package ru.valvonex.player.adapter;

/**
 * Where the video view sits in its frame; NO_GRAVITY centres it.
 */
public enum VideoGravity {
    NO_GRAVITY,
    TOP,
    BOTTOM
}
