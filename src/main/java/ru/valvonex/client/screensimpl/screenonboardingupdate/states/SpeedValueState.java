/*
 * Screen state carrying a single int speed value, which the constructor stores in a public field.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate.states;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class SpeedValueState extends ScreenState {

    @Value
    public int speed;

    public SpeedValueState(final int speed) {
        this.speed = speed;
    }
}
