/*
 * Screen event holding the list position of a tapped suggest row.
 */
package ru.valvonex.client.screensimpl.basesearch.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SuggestSearchItemClickEvent extends ScreenEvent {
    @Value
    public int pos;

    public SuggestSearchItemClickEvent(int targetPos) {
        this.pos = targetPos;
    }
}
