/*
 * Screen event without fields; listeners act on its type alone.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ExpandTrailerClickEvent extends ScreenEvent {

    public ExpandTrailerClickEvent(boolean startAnimation) {
    }
}
