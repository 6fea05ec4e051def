package ru.valvonex.client.material.listeners;

/**
 * Listener to be notified that data is ready to be updated
 */
public interface ReadyToUpdateDataListener {
}
