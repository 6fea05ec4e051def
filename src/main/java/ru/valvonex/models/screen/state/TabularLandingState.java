/*
 * Holds the texts, background images, advantage rows, link-visibility flags, sub-benefit and
 * optional warning of a tabular landing screen. Its fields are public. The no-argument constructor
 * leaves them all for callers to set, and the six-argument one fills only part of them. The three
 * helper methods derive display conditions from the fields: whether to show the advantages header,
 * the warning and the button description.
 */
package ru.valvonex.models.screen.state;

import android.text.TextUtils;

import ru.valvonex.models.landing.LandingImage;
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState;
import ru.valvonex.processor.Value;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TabularLandingState extends ScreenState {
    @Value
    public boolean showLinksBlock;
    @Value
    public boolean isForSubscribers;
    @Value
    public boolean showActivateCertificateLink;
    @Value
    public boolean showSignInLink;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public TabularLandingAdvantageState[] advantages;
    @Value
    public String buttonText;
    @Value
    public String buttonDescription;
    @Value
    public String activateCertificateText;
    @Value
    public String alreadyHasSubscriptionText;
    @Value
    public LandingImage backgroundImage;
    @Value
    public LandingImage backgroundImageNarrow;
    @Value
    public boolean canShowAlreadyShowSubscriptionText;
    @Value
    public boolean isTabularLanding;
    @Value
    public TabularLandingSubBenefitState subBenefitState;
    @Value
    public TabularLandingWarningState warningState;

    // Leaves every field at its Java default, false or null.
    public TabularLandingState() {
    }

    /** The advantages get their header only when there are any. */
    public boolean showAdvantagesHeader() {
        return advantages != null && advantages.length > 0;
    }

    // Sets only the six passed fields. The link flags stay false; the images, the other texts, the
    // sub-benefit and the warning stay null, so hasWarningState returns false until warningState
    // is assigned.
    public TabularLandingState(boolean isForSubscribers, String title, String subtitle,
                               TabularLandingAdvantageState[] advantages, String buttonText,
                               String buttonDescription) {

        this.isForSubscribers = isForSubscribers;
        this.title = title;
        this.subtitle = subtitle;
        this.advantages = advantages;
        this.buttonText =  buttonText;
        this.buttonDescription = buttonDescription;
    }

    /** Whether a warning is shown under the offer. */
    public boolean hasWarningState() {
        return warningState != null;
    }

    /** Whether the button has a description to show under it. */
    public boolean hasButtonDescription() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description.
        return !TextUtils.isEmpty(buttonDescription);
    }
}
