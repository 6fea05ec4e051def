/*
 * Reports onboarding button clicks to the Rocket instance, together with the page and the popup
 * they happened on. init must run first. It picks the popup title from the onboarding type and the
 * popup ui id from the tariff type, and stores both in fields that popup() reads on every click.
 * Before init those fields are still null. Each click handler wraps the button as a primary or
 * other button and passes it to Rocket.click along with a main-page element and the popup element.
 * The two send methods are shortcuts that fill in the button title from string resources.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor;

import javax.inject.Inject;

import ru.valvonex.models.screen.initdata.MtsOnboardingInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenmtsonboarding.MtsOnboardingUiId;
import ru.valvonex.screenmtsonboarding.R;
import ru.valvonex.tools.StringResourceWrapper;

public class MtsOnboardingRocketInteractor {
    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;
    public String mPopupTitle;
    public String mPopupUiId;

    @Inject
    public MtsOnboardingRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    public void init(MtsOnboardingInitData.OnboardingType type, MtsOnboardingInitData.MtsTarifType tarifType) {
        // Only WITH_FREE_INTERNET gets the tariff-option auth title. Every other type, including
        // null, gets the general onboarding title.
        if (type == MtsOnboardingInitData.OnboardingType.WITH_FREE_INTERNET) {
            mPopupTitle = mStrings.getString(R.string.mts_onboarding_tarif_option_auth_title);
        } else {
            mPopupTitle = mStrings.getString(R.string.mts_onboarding_title);
        }

        MtsOnboardingUiId uiId;

        // Each listed tariff type maps to one ui id, some under a different name, such as
        // TARIF_OPTION1 to MIXED. An unlisted constant reaches the throwing default, and a null
        // tarifType throws NullPointerException from the switch itself.
        switch (tarifType) {
            case ALL_MTS:
                uiId = MtsOnboardingUiId.ALL_MTS;
                break;
            case NOT_TARIFF:
                uiId = MtsOnboardingUiId.NOT_TARIFF;
                break;
            case CASHBACK:
                uiId = MtsOnboardingUiId.CASHBACK;
                break;
            case UNLIM:
                uiId = MtsOnboardingUiId.UNLIM;
                break;
            case TARRIFISHE:
                uiId = MtsOnboardingUiId.TARIFISCHE;
                break;
            case TARIF_OPTION:
                uiId = MtsOnboardingUiId.TARIFF_OPTION;
                break;
            case TARIF_OPTION1:
                uiId = MtsOnboardingUiId.MIXED;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + tarifType);
        }
        mPopupUiId = uiId.getUiId();
    }

    public RocketUIElement page() {
        return RocketUiFactory.justType(UIType.main_page);
    }

    public RocketUIElement popup() {
        return RocketUiFactory.generalPopup(mPopupUiId, mPopupTitle);
    }

    public void handlePrimaryButtonClick(String uiId, String text) {
        mRocket.click(RocketUiFactory.primaryButton(uiId, text),
                page(),
                popup());
    }

    public void handleOtherButtonClick(String uiId, String text) {
        mRocket.click(RocketUiFactory.otherButton(uiId, text),
                page(),
                popup());
    }

    /** The accent (sign-in) button at the top was clicked: a primary button click with its title. */
    public void sendAccentButtonTopClick() {
        handlePrimaryButtonClick(null, mStrings.getString(R.string.mts_onboarding_auth));
    }

    /** The screen was closed (close, back or go to main): an other-button click titled close. */
    public void sendCloseClick() {
        handleOtherButtonClick(null, mStrings.getString(R.string.close));
    }
}
