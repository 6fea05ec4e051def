/*
 * Scrolled-to-end event for the persons list; it passes the position unchanged to
 * ScrolledToEndEvent.
 */
package ru.valvonex.client.screensimpl.searchresult.events;

import ru.valvonex.client.screens.event.ScrolledToEndEvent;

public class PersonsScrolledToEndEvent extends ScrolledToEndEvent {
    public PersonsScrolledToEndEvent(int position) {
        super(position);
    }
}
