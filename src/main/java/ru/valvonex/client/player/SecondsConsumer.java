package ru.valvonex.client.player;

/**
 * Receives the watched time of a player in whole seconds (statistics, programme changes).
 */
public interface SecondsConsumer {
    void consume(int seconds);
}
