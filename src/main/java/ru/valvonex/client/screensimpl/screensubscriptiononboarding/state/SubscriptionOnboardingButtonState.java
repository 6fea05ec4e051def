/*
 * Button state with four independent @Value fields. With no constructor declared, they start as
 * false, 0, false and false.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * То как должен выглядеть footer
 */
public class SubscriptionOnboardingButtonState extends ScreenState {
    @Value
    public boolean isVisible;

    /**
     * A plain int with no range checked here; its meaning comes from the code that reads it.
     */
    @Value
    public int style;

    @Value
    public boolean isLoading;

    @Value
    public boolean isEnabled;
}
