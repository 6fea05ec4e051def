/*
 * Checked exception that only passes a message to its superclass.
 */
package ru.valvonex.adv;

public final class VastWowException extends Exception {
    public VastWowException(String s) {
        super(s);
    }
}
