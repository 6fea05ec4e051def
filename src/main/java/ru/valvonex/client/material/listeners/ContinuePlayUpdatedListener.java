/*
 * Declares two void callbacks, and neither of them takes any arguments.
 */
package ru.valvonex.client.material.listeners;

public interface ContinuePlayUpdatedListener {
    void onContinuePlayUpdated();

    void onContinuePlayUpdated$61fb9e66();
}
