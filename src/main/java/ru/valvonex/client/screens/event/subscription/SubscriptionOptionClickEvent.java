/*
 * Screen event that wraps the clicked subscription option state and exposes a null-tolerant getter
 * for that option's purchase option.
 */
package ru.valvonex.client.screens.event.subscription;

import androidx.annotation.Nullable;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.state.SubscriptionOptionState;

public class SubscriptionOptionClickEvent extends ScreenEvent {
    public SubscriptionOptionState subscriptionOption;

    public SubscriptionOptionClickEvent(SubscriptionOptionState subscriptionOption) {
        this.subscriptionOption = subscriptionOption;
    }

    /**
     * Returns null when the event was built with a null state; otherwise returns the state's
     * purchaseOption field, which can itself be null.
     */
    @Nullable
    public PurchaseOption getPurchaseOption() {
        return subscriptionOption != null
            ? subscriptionOption.purchaseOption
            : null;
    }
}
