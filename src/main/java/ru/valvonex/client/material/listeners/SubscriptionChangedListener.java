/*
 * Single callback invoked when the user's subscription changes.
 */
package ru.valvonex.client.material.listeners;

public interface SubscriptionChangedListener {
    void onSubscriptionChanged();
}
