package ru.valvonex.player.session;

/**
 * Declares no methods; it only marks the player service as the session's controller listener.
 */
public interface ControllerListener {
}
