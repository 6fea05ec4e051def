/*
 * Screen event whose single payload is a public, mutable SubscriptionPaymentData field.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;

public class AboutSubscriptionButtonClickEvent extends ScreenEvent {
    public SubscriptionPaymentData mSubscriptionPaymentData;
}
