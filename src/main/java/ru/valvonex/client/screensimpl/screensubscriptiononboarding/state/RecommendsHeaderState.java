/*
 * Screen state with one isVisible flag. The no-argument constructor leaves it false, and the other
 * constructor sets it directly.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class RecommendsHeaderState extends ScreenState {

    @Value
    public boolean isVisible;

    public RecommendsHeaderState() {
    }

    /**
     * Equivalent to the default constructor when called with false.
     */
    public RecommendsHeaderState(final boolean isVisible) {
        this.isVisible = isVisible;
    }
}
