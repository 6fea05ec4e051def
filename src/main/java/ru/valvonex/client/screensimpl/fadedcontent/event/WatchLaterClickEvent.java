/*
 * Screen event with no data; its type alone tells listeners what happened.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class WatchLaterClickEvent extends ScreenEvent {

    public WatchLaterClickEvent() {
    }
}
