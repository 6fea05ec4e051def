/*
 * Visible-range event for the persons list; it passes the first and last visible positions
 * unchanged to its parent.
 */
package ru.valvonex.client.screensimpl.searchresult.events;

import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;

public class PersonsVisibleItemsChangedEvent extends ItemsVisibleScreenEvent {
    public PersonsVisibleItemsChangedEvent(int firstPosition, int lastPosition) {
        super(firstPosition, lastPosition);
    }
}
