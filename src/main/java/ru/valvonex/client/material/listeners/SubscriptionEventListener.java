/*
 * Callbacks for subscription events: cancellation with a refund flag, a generic change, renewal
 * with a pending-activation flag, and renewal error with a link.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.models.billing.IviPurchase;

public interface SubscriptionEventListener {
    void onSubscriptionCancelled(IviPurchase purchase, boolean isRefunded);

    void onSubscriptionChanged();

    void onSubscriptionRenewed(IviPurchase purchase, boolean waitingSubscriptionActivation);

    void onSubscriptionRenewError(String link);
}
