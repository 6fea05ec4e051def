/*
 * Declares two void callbacks, and neither of them takes any arguments.
 */
package ru.valvonex.client.material.listeners;

public interface InQueueListener {
    void onQueueStatusLoaded();

    void onAddRemoveQueue();
}
