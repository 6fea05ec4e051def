package ru.valvonex.models.screen.state;

/**
 * AgeCategoryState as its object map (ru.valvonex.processor.AgeCategoryStateObjectMap) reads and writes it.
 */
public class AgeCategoryState extends ScreenState {
    public String ageRestrictionValue;
    public boolean isAgeRestrictionEditable;
    public boolean isAgeRestrictionVisible;
}
