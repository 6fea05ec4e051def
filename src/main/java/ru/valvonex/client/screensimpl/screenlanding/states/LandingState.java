/*
 * Wraps the landing pages as one array; the constructor keeps the caller's array reference.
 */
package ru.valvonex.client.screensimpl.screenlanding.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class LandingState extends ScreenState {

    @Value
    public LandingPageState[] pages;

    public LandingState(final LandingPageState[] pages) {
        this.pages = pages;
    }
}
