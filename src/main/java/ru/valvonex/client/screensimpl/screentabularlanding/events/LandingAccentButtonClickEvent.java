/*
 * Screen event carrying the purchase option and the subscription payment data for an accent button
 * click, both held as public @Value fields.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.processor.Value;

public class LandingAccentButtonClickEvent extends ScreenEvent {
    @Value public PurchaseOption purchaseOption;
    @Value public SubscriptionPaymentData paymentData;
}
