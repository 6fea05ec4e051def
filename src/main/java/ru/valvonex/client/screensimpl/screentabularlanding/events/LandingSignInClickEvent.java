/*
 * ScreenEvent subclass with no payload, whose type alone marks a sign-in click.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class LandingSignInClickEvent extends ScreenEvent {

    public LandingSignInClickEvent() {
        super();
    }
}
