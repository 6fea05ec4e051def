/*
 * Screen event carrying whether the suggest list should be visible.
 */
package ru.valvonex.client.screensimpl.basesearch.events;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SuggestVisibilityEvent extends ScreenEvent {
    @Value
    public boolean visible;

    public SuggestVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
