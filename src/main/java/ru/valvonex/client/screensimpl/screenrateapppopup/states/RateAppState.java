/*
 * Carries a single rate value; the no-argument constructor leaves rate at 0.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class RateAppState extends ScreenState {

    @Value
    public int rate;

    public RateAppState(final int rate) {
        this.rate = rate;
    }

    public RateAppState() { }
}
