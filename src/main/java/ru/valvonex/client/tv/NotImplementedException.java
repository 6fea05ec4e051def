/*
 * Checked exception that carries only a message, passed to its superclass.
 */
package ru.valvonex.client.tv;

public final class NotImplementedException extends Exception {

    public NotImplementedException(String message) {
        super(message);
    }
}
