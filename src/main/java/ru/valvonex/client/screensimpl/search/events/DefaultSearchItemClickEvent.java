/*
 * Screen event carrying the layout position of a tapped default search row, fired by
 * DefaultSearchHolder onto the screen bus.
 */
package ru.valvonex.client.screensimpl.search.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

/**
 * Click event for default search items
 *
 */
public class DefaultSearchItemClickEvent extends ScreenEvent {
    @Value
    public int position;

    public DefaultSearchItemClickEvent(int position) {
        this.position = position;
    }
}
