/*
 * Declares two void callbacks, and neither of them takes any arguments.
 */
package ru.valvonex.client.material.listeners;

public interface QueueListener {
    void onQueueUpdated();

    void onQueueUpdated$61fb9e66();
}
