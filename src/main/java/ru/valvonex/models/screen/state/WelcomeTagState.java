package ru.valvonex.models.screen.state;

/**
 * WelcomeTagState as its object map (ru.valvonex.processor.WelcomeTagStateObjectMap) reads and writes it.
 */
public class WelcomeTagState extends ScreenState {
    public WelcomeAgeRestrictionItemState ageRestrictionItemState;
    public CollectionItemState[] collections;
}
