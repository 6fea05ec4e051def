/*
 * Signals that code ran off the main thread. The message names the thread that was current when
 * the exception was created.
 */
package ru.valvonex.client.media;

public class WrongThreadException extends IllegalStateException {
    private static final long serialVersionUID = 9101010140145860767L;

    public WrongThreadException() {
        super("Only in main thread. Current thread: " + Thread.currentThread());
    }
}
