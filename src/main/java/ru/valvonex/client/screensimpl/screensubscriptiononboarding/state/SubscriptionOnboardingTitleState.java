/*
 * Pairs a title string with a visibility flag. Without a constructor, title starts null and
 * isVisible starts false.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * Надпись которая идет над текущим паге
 */
public class SubscriptionOnboardingTitleState extends ScreenState {

    @Value
    public String title;

    @Value
    public boolean isVisible;
}
