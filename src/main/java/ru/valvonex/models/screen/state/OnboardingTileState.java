package ru.valvonex.models.screen.state;

/**
 * OnboardingTileState as its object map (ru.valvonex.processor.OnboardingTileStateObjectMap) reads and writes it.
 */
public class OnboardingTileState extends ScreenState {
    public boolean isVisible;
}
