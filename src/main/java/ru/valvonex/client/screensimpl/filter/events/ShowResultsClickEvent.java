/*
 * Screen event whose only data is a final hideParent flag; the no-argument constructor sets it to
 * false.
 */
package ru.valvonex.client.screensimpl.filter.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class ShowResultsClickEvent extends ScreenEvent {

    public final boolean hideParent;

    public ShowResultsClickEvent() {
        hideParent = false;
    }

    public ShowResultsClickEvent(boolean hideParent) {
        this.hideParent = hideParent;
    }
}
