/*
 * Wraps a single flag for whether the trailer expansion is visible, fixed when the state is
 * constructed.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class ExpandTrailerVisibleState extends ScreenState {
    @Value public boolean isVisible;

    public ExpandTrailerVisibleState(final boolean isVisible) {
        this.isVisible = isVisible;
    }
}
