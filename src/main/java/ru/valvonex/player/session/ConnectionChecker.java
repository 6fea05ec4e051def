package ru.valvonex.player.session;

/**
 * Runs a connection check and tells the listener its result.
 */
public interface ConnectionChecker {
    void check(ConnectionCheckerListener listener);
}
