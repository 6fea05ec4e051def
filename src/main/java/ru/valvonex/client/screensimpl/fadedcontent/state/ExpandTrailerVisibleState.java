/*
 * Screen state carrying one public visibility flag, set by the constructor and marked with @Value.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class ExpandTrailerVisibleState extends ScreenState {
    @Value
    public boolean isVisible;

    public ExpandTrailerVisibleState(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
