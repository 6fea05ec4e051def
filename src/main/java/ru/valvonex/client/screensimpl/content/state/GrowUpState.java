/*
 * Wraps a single grow-up flag, which is set once through the constructor.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class GrowUpState extends ScreenState {
    @Value
    public boolean isGrowUp;

    public GrowUpState(final boolean isGrowUp) {
        super();
        this.isGrowUp = isGrowUp;
    }
}
