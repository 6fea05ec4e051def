package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.profile.AgeRestriction;

/**
 * WelcomeScreenInitData as its object map (ru.valvonex.processor.WelcomeScreenInitDataObjectMap) reads and writes it.
 */
public class WelcomeScreenInitData extends ScreenInitData {
    public AgeRestriction ageRestriction;
    public boolean isBoySelected;
    public boolean isGirlSelected;
    public boolean isWithoutFirstScreen;
    public int selectedAgeRestrictionIndex;
}
