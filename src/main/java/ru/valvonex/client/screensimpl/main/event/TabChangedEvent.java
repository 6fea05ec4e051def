/*
 * Screen event holding one tab position, whose field carries the processor's Value annotation.
 */
package ru.valvonex.client.screensimpl.main.event;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public final class TabChangedEvent extends ScreenEvent {
    @Value
    public int position;

    public TabChangedEvent(int position) {
        this.position = position;
    }
}
