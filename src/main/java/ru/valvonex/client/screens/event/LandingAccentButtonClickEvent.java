/*
 * Screen event for an accent button click that holds payment data and a purchase option; no
 * constructor assigns these public @Value fields, so senders set them directly.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.processor.Value;

public class LandingAccentButtonClickEvent extends ScreenEvent {
    @Value
    public SubscriptionPaymentData paymentData;
    @Value
    public PurchaseOption purchaseOption;
}
