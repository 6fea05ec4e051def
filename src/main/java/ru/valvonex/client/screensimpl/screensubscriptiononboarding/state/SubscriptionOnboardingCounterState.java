/*
 * Counter state with two int fields, count and color, both 0 by default and unchecked here.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SubscriptionOnboardingCounterState extends ScreenState {
    @Value
    public int count;

    @Value
    public int color;
}
