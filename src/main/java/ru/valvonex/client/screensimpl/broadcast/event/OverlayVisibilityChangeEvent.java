/*
 * Screen event that carries one flag, the new overlay visibility, set at construction.
 */
package ru.valvonex.client.screensimpl.broadcast.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class OverlayVisibilityChangeEvent extends ScreenEvent {
    @Value
    public boolean visible;

    public OverlayVisibilityChangeEvent(boolean visible) {
        this.visible = visible;
    }
}
