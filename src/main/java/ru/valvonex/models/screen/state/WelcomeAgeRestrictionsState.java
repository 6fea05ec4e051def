package ru.valvonex.models.screen.state;

/**
 * WelcomeAgeRestrictionsState as its object map (ru.valvonex.processor.WelcomeAgeRestrictionsStateObjectMap) reads and writes it.
 */
public class WelcomeAgeRestrictionsState extends ScreenState {
    public WelcomeAgeRestrictionItemState[] ageRestrictionStates;
}
