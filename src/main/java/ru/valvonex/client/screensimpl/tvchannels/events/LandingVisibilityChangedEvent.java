/*
 * Screen event that carries one boolean, isVisible, set once through the constructor and marked
 * with the Value annotation.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class LandingVisibilityChangedEvent extends ScreenEvent {
    @ru.valvonex.processor.Value
    public boolean isVisible;

    public LandingVisibilityChangedEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
