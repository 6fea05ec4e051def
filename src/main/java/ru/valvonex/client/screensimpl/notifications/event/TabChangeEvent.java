/*
 * Event for a change of the selected tab, carrying the new tab position; the no-argument
 * constructor leaves position at 0.
 */
package ru.valvonex.client.screensimpl.notifications.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

/** Событие смены таба */
public class TabChangeEvent extends ScreenEvent {

    @Value
    public int position;

    public TabChangeEvent() {
    }

    public TabChangeEvent(int position) {
        this.position = position;
    }
}
