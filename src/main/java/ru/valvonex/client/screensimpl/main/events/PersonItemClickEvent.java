/*
 * Screen event carrying two int positions for a clicked person item, both set together in the
 * constructor and stored in public mutable fields.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class PersonItemClickEvent extends ScreenEvent {
    public int position;
    public int blockPosition;

    public PersonItemClickEvent(int position, int blockPosition) {
        this.position = position;
        this.blockPosition = blockPosition;
    }
}
