/*
 * ProfilePresenterImpl calls it with the user's active subscription and the boolean payload of
 * model message 1171.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.framework.billing.IviPurchase;

public interface SubscriptionCancelledListener {
    void onSubscriptionCancelled(IviPurchase activeSubscription, boolean needRefreshData);
}
