package ru.valvonex.player.session;

/**
 * Told the result of a background connection check.
 */
public interface ConnectionCheckerListener {
    void onConnectionChecked(boolean connected);
}
