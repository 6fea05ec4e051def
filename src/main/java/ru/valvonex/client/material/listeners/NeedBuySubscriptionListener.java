/*
 * Single callback raised when a subscription purchase is needed.
 */
package ru.valvonex.client.material.listeners;

public interface NeedBuySubscriptionListener {
    void onNeedBuySubscription();
}
