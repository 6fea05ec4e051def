/*
 * Screen event that carries the position of the newly selected tab.
 */
package ru.valvonex.client.screensimpl.purchases.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class TabChangedEvent extends ScreenEvent {
    @Value
    public int position;

    public TabChangedEvent(int position) {
        this.position = position;
    }
}
