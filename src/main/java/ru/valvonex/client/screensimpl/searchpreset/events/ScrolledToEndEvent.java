/*
 * An event carrying a single category number, set once at construction.
 */
package ru.valvonex.client.screensimpl.searchpreset.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ScrolledToEndEvent extends ScreenEvent {
    @Value
    public int category;

    public ScrolledToEndEvent(int category) {
        this.category = category;
    }
}
