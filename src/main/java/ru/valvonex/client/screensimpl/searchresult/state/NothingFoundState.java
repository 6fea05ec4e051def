/*
 * Carries whether the nothing-found message is visible.
 */
package ru.valvonex.client.screensimpl.searchresult.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class NothingFoundState extends ScreenState {
    @Value
    public boolean visible;

    /**
     * Leaves visible at the boolean default, false.
     */
    public NothingFoundState() {
    }

    public NothingFoundState(boolean visible) {
        this.visible = visible;
    }
}
