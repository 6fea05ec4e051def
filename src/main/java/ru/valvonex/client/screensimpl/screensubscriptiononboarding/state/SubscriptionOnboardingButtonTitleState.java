/*
 * Holds only the button's title text, which is null until assigned.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SubscriptionOnboardingButtonTitleState extends ScreenState {
    @Value
    public String title;
}
