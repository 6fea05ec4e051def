package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Whether the TV channel player is shown full screen.
 */
public final class TvPlayerModeState extends ScreenState {

    @Value
    public boolean isFullscreen;

    public TvPlayerModeState() {
    }

    public TvPlayerModeState(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }
}
