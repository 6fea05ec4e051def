/*
 * Screen event with no fields; its type alone is the message.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class BrandingClickEvent extends ScreenEvent {

    public BrandingClickEvent() {
    }
}
