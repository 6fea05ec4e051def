package ru.valvonex.player.session;

/**
 * Told the content position, in seconds, each time the session stores a new one.
 */
public interface ContentPositionListener {
    void onNewPositionSec(int positionSec);
}
