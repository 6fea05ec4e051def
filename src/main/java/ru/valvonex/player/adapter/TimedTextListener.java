package ru.valvonex.player.adapter;

/**
 * Receives the subtitle text for the current position; empty text clears the subtitles shown.
 */
public interface TimedTextListener {

    void onTimedText(CharSequence text);
}
