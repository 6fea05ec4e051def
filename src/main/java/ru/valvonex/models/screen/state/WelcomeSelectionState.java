package ru.valvonex.models.screen.state;

/**
 * WelcomeSelectionState as its object map (ru.valvonex.processor.WelcomeSelectionStateObjectMap) reads and writes it.
 */
public class WelcomeSelectionState extends ScreenState {
    public WelcomeAgeRestrictionItemState ageRestrictionSelected;
    public boolean isBoySelected;
    public boolean isGirlSelected;
}
