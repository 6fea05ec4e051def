/*
 * Click event whose flag tells a subscription-button click apart from other subscription clicks.
 */
package ru.valvonex.client.screensimpl.profile.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class SubscriptionClickEvent extends ScreenEvent {
    public boolean isSubscriptionButton;

    public SubscriptionClickEvent(final boolean isSubscriptionButton) {
        this.isSubscriptionButton = isSubscriptionButton;
    }
}
