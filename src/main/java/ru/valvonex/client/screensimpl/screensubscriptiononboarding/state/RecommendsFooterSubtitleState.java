/*
 * Screen state for a footer subtitle kept as two separate strings, firstPart and secondPart, both
 * null until set.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class RecommendsFooterSubtitleState extends ScreenState {

    @Value
    public String firstPart;

    @Value
    public String secondPart;
}
