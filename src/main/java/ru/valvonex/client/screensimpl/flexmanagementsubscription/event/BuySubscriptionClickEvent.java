/*
 * Screen event for a buy-subscription click, carrying the int position given at construction.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class BuySubscriptionClickEvent extends ScreenEvent {

    public int position;

    public BuySubscriptionClickEvent(int position) {
        this.position = position;
    }
}
