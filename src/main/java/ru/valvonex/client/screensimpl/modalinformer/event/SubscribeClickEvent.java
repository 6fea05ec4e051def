/*
 * Screen event whose only payload is a public, mutable SubscriptionPaymentData field.
 */
package ru.valvonex.client.screensimpl.modalinformer.event;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;

public class SubscribeClickEvent extends ScreenEvent {
    public SubscriptionPaymentData subscriptionPaymentData;
}
