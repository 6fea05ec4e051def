/*
 * Screen event carrying the layout position of a tapped person poster, fired by PersonsAdapter.
 */
package ru.valvonex.client.screensimpl.searchresult.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class PersonClickEvent extends ScreenEvent {

    @Value
    public int position;

    public PersonClickEvent(int position) {
        this.position = position;
    }
}
