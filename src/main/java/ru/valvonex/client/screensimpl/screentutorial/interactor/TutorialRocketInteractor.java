/*
 * Sends tutorial events to Rocket. page() and section() build UI elements, closeTutorialPopup
 * cancels the current section, and sendLandingSection reports a section impression nested under
 * it.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screentutorial.R;
import ru.valvonex.tools.StringResourceWrapper;

public class TutorialRocketInteractor {
    public final StringResourceWrapper mStrings;
    public final Rocket mRocket;

    /**
     * Public and set by callers. section() reads both at each call, so they must be assigned
     * before closeTutorialPopup or sendLandingSection; until then they are null.
     */
    public String popupUiId;
    public String popupUiTitle;

    @Inject
    public TutorialRocketInteractor(StringResourceWrapper strings, Rocket rocket) {
        mStrings = strings;
        mRocket = rocket;
    }

    public void init() {
        //nop
    }

    public void closeTutorialPopup() {
        mRocket.cancel(section());
    }

    public RocketUIElement page() {
        return RocketUiFactory.profilePage(RocketUiIds.GUP_UI_ID.token, mStrings.getString(R.string.gup_ui_title));
    }

    public RocketUIElement section() {
        return RocketUiFactory.landing(popupUiId, popupUiTitle);
    }

    /**
     * Reports one impression for the given section with no child elements and empty details,
     * attached to the current section().
     */
    public void sendLandingSection(String uiId, String uiTitle, int order) {
        mRocket.sectionImpression(RocketUiFactory.landingSection(uiId, uiTitle, order), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, section());
    }
}
