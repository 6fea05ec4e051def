/*
 * Screen state holding one int, fired by the onboarding-update presenter with a continue click's
 * value plus one.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate.states;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SpeedState extends ScreenState {
    @Value
    public int state;

    public SpeedState(int state) {
        this.state = state;
    }
}
