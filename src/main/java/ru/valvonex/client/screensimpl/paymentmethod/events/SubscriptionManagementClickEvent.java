/*
 * Screen event that carries one integer id; PaymentMethodNavigationInteractor reads it to open the
 * subscription management screen.
 */
package ru.valvonex.client.screensimpl.paymentmethod.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SubscriptionManagementClickEvent extends ScreenEvent {
    @Value
    public int subscriptionId;
}
