/*
 * Screen event carrying a single flag, isFullscreen, set by the constructor, for a display-mode
 * change.
 */
package ru.valvonex.client.screensimpl.tvchannels.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ChangeModeClickEvent extends ScreenEvent {
    @ru.valvonex.processor.Value
    public boolean isFullscreen;

    public ChangeModeClickEvent(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }
}
