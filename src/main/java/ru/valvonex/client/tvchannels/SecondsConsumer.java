/*
 * Callback that receives a count of seconds as an int.
 */
package ru.valvonex.client.tvchannels;

public interface SecondsConsumer {
    void consume(int seconds);
}
