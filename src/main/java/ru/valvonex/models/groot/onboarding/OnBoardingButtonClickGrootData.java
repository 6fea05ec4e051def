/*
 * Records an onboarding button press: the boolean picks the save-and-continue or the skip event
 * name, and both carry how many items were chosen and how many were shown.
 */
package ru.valvonex.models.groot.onboarding;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class OnBoardingButtonClickGrootData extends BaseGrootTrackData {
    /**
     *
     * @param isContinueAndSave - true : content_onboarding_save_and_continue_click, false - content_onboarding_skip_click
     */
    public OnBoardingButtonClickGrootData(int appVersion, int subsiteId, boolean isContinueAndSave, int chosenNumber, int shownNumber) {
        super(isContinueAndSave ? "content_onboarding_save_and_continue_click" : "content_onboarding_skip_click",
                appVersion,
                subsiteId);
        putPropsParam("chosen_number", chosenNumber);
        putPropsParam("shown_number", shownNumber);
    }
}
