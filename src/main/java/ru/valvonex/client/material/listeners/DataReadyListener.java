package ru.valvonex.client.material.listeners;

/**
 * Listener on Data Ready
 */
public interface DataReadyListener {
}
