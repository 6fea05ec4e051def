package ru.valvonex.client.cast;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface DialItemsListener {
}
