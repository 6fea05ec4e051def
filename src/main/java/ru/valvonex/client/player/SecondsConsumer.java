package ru.valvonex.client.player;

/**
 * Declares no methods, so it imposes nothing on implementers.
 */
public interface SecondsConsumer {
}
