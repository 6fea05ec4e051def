/*
 * Declares two void callbacks, one receiving a String and one a boolean.
 */
package ru.valvonex.client.material.listeners;

public interface EmailListener {

    void onDefaultEmail(String email);

    void onValidationDone(boolean isValid);
}
