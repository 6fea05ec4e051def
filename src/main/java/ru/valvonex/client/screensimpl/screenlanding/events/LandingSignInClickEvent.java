/*
 * Event carrying the layout position of the general landing page whose haveSubscription view was
 * clicked.
 */
package ru.valvonex.client.screensimpl.screenlanding.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class LandingSignInClickEvent extends ScreenEvent {
    @Value
    public int position;

    public LandingSignInClickEvent(int position) {
        super();
        this.position = position;
    }
}
