/*
 * Event with a single flag that tells whether the subscription button is visible.
 */
package ru.valvonex.client.screensimpl.profile.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class SubscriptionButtonVisibleEvent extends ScreenEvent {
    public boolean isVisible;

    public SubscriptionButtonVisibleEvent(final boolean isVisible) {
        this.isVisible = isVisible;
    }
}
