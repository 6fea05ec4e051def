/*
 * Declares a single void callback method that takes no arguments.
 */
package ru.valvonex.client.material.listeners;

public interface PromosUpdatedListener {
    void onPromosUpdated();
}
