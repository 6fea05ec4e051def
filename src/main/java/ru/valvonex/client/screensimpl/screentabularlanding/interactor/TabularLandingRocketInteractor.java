/*
 * Sends tabular-landing button clicks and impressions to Rocket, each attributed first to a page
 * element and then to a popup element. init must run first to store the entry point, the landing
 * id and the title. Until then, page falls back to the main page and popup is built from a null id
 * and title. page picks the localized GUP profile page only when the entry point is
 * LANDING_FROM_GUP.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.interactor;

import javax.inject.Inject;

import ru.valvonex.client.screens.RocketUiIds;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screentabularlanding.R;
import ru.valvonex.tools.StringResourceWrapper;

public class TabularLandingRocketInteractor {
    private final Rocket mRocket;
    private final StringResourceWrapper mStrings;

    /**
     * Volatile, so values written in init are visible to threads that later build events. The
     * three fields are written one at a time, not as a single unit.
     */
    private volatile ChatInitData.From mFrom;
    private volatile String mLandingUiId;
    private volatile String mLandingUiTitle;

    @Inject
    public TabularLandingRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        this.mRocket = rocket;
        this.mStrings = strings;
    }

    public void init(final ChatInitData.From from, final String landingUiId, final String landingUiTitle) {
        mFrom = from;
        mLandingUiId = landingUiId;
        mLandingUiTitle = landingUiTitle;
    }

    public RocketUIElement page() {
        // The GUP title string is looked up on every call rather than cached.
        if (mFrom != null && mFrom == ChatInitData.From.LANDING_FROM_GUP) {
            return RocketUiFactory.profilePage(RocketUiIds.GUP_UI_ID.token,
                    mStrings.getString(R.string.tabular_landing_gup_ui_title));
        }
        return RocketUiFactory.mainPage("ivi");
    }

    public RocketUIElement popup() {
        return RocketUiFactory.subscriptionLanding(mLandingUiId, mLandingUiTitle);
    }

    public void handlePrimaryButtonClick(String leftButtonText, String rightButtonText) {
        mRocket.click(RocketUiFactory.primaryButton(leftButtonText, rightButtonText), page(), popup());
    }

    public void handlePrimaryButtonSectionImpression(String leftButtonText, String rightButtonText) {
        mRocket.sectionImpression(RocketUiFactory.primaryButton(leftButtonText, rightButtonText),
                RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                page(), popup());
    }

    public void handleOtherButtonClick(String leftButtonText, String rightButtonText) {
        mRocket.click(RocketUiFactory.otherButton(leftButtonText, rightButtonText), page(), popup());
    }
}
