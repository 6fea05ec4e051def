/*
 * Holds three A/B test group flags and bottomSheetHeight. The three-argument constructor sets only
 * the group flags and leaves bottomSheetHeight false.
 */
package ru.valvonex.models.screen.state;

/**
 * ProfilePropagandaState as its object map (ru.valvonex.processor.ProfilePropagandaStateObjectMap) reads and writes it.
 */
public class ProfilePropagandaState extends ScreenState {
    public boolean bottomSheetHeight;
    public boolean isFourthAbTestGroup;
    public boolean isSecondAbTestGroup;
    public boolean isThirdAbTestGroup;

    public ProfilePropagandaState() {
    }

    /**
     * No flag exists for a first group, and when all three arguments are false, none of these
     * groups is marked.
     */
    public ProfilePropagandaState(boolean isSecondAbTestGroup, boolean isThirdAbTestGroup, boolean isFourthAbTestGroup) {
        this.isSecondAbTestGroup = isSecondAbTestGroup;
        this.isThirdAbTestGroup = isThirdAbTestGroup;
        this.isFourthAbTestGroup = isFourthAbTestGroup;
    }
}
