package ru.valvonex.models.screen.state;

/**
 * WelcomeAgeRestrictionItemState as its object map (ru.valvonex.processor.WelcomeAgeRestrictionItemStateObjectMap) reads and writes it.
 */
public class WelcomeAgeRestrictionItemState extends ScreenState {
    public int id;
    public int index;
    public String title;
}
