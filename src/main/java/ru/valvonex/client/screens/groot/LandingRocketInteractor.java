/*
 * Builds analytics UI elements for a subscription landing popup and reports clicks, section
 * impressions and back navigation on them through the injected Rocket. init stores the popup's id,
 * title and subscription id. Every later call reads these fields, both for the element it builds
 * and, through popup(), for the parent element sent with each event. So init should run first, or
 * the id and title stay null and the subscription id stays zero. Button ids are derived from the
 * action, the trial flag or the period before the element is built.
 */
package ru.valvonex.client.screens.groot;

import javax.inject.Inject;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public class LandingRocketInteractor {

    public final Rocket mRocket;
    /**
     * Subscription id put on every element built here, including the popup parent; it is zero
     * until init sets it.
     */
    public int mSubscriptionId;
    public String mUiId;
    public String mUiTitle;

    @Inject
    public LandingRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public void init(String uiId, String title, int subscriptionId) {
        mUiId = uiId;
        mUiTitle = title;
        mSubscriptionId = subscriptionId;
    }

    public void handleSubscriptionLandingSection(String id, String title, int position, RocketUIElement[] elements) {
        final RocketUIElement subscriptionLanding = RocketUiFactory.subscriptionLandingSection(position, mSubscriptionId, id, title, ObjectType.SUBSCRIPTION.getToken());
        mRocket.sectionImpression(subscriptionLanding, elements, RocketBaseEvent.Details.EMPTY, popup());
    }

    public void handlePrimaryButtonClick(Action buttonAction, ActionParams actionParams, String uiTitle) {
        final RocketUIElement primaryButton = RocketUiFactory.primaryButton(mSubscriptionId, getPrimaryButtonUiId(buttonAction, actionParams), uiTitle, ObjectType.SUBSCRIPTION.getToken());
        mRocket.click(primaryButton, popup());
    }

    public static String getPrimaryButtonUiId(Action buttonAction, ActionParams actionParams) {
        // Any action other than USER_SUBSCRIPTION, null included, gives "go_home". Only
        // USER_SUBSCRIPTION looks at the params, where a non-null trial flag picks "buy_trial"
        // over "buy_subscription".
        final boolean isHomeButton = buttonAction != Action.USER_SUBSCRIPTION;
        return isHomeButton ? "go_home" : (actionParams != null && actionParams.isTrial) ? "buy_trial" :"buy_subscription";
    }

    public void handlePrimaryButtonSectionImpression(Action buttonAction, ActionParams actionParams, String uiTitle) {
        final RocketUIElement primaryButton = RocketUiFactory.primaryButton(mSubscriptionId, getPrimaryButtonUiId(buttonAction, actionParams), uiTitle, ObjectType.SUBSCRIPTION.getToken());
        mRocket.sectionImpression(primaryButton, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, popup());
    }

    public void handleOtherButtonClick(String uiId, String uiTitle) {
        final RocketUIElement otherButton = RocketUiFactory.otherButton(mSubscriptionId, uiId, uiTitle, ObjectType.SUBSCRIPTION.getToken());
        mRocket.click(otherButton, popup());
    }

    public void handleSvodPeriodButtonClickEvent(int period, String uiTitle) {
        // period is in seconds; thresholds are 360, 180 and 90 days
        String uiId;
        // Checks run from the longest period down, so each value takes the first bucket it
        // reaches. For example, 20000000 is below 31104000 but not below 15552000, which gives
        // "svod_period_180". Anything under 7776000, zero or negative included, gives
        // "svod_period_30".
        if (period >= 31104000) {
            uiId = "svod_period_365";
        } else if (period >= 15552000) {
            uiId = "svod_period_180";
        } else if (period >= 7776000) {
            uiId = "svod_period_90";
        } else {
            uiId = "svod_period_30";
        }
        final RocketUIElement svodPeriod = RocketUiFactory.svodPeriodButton(mSubscriptionId, uiId, uiTitle, ObjectType.SUBSCRIPTION.getToken());
        mRocket.click(svodPeriod, popup());
    }

    public void back() {
        mRocket.back(popup(), RocketBaseEvent.Details.EMPTY);
    }

    /**
     * Built anew on each call from the fields set by init, so each event carries the values those
     * fields hold when it is sent.
     */
    public RocketUIElement popup() {
        return RocketUiFactory.subscriptionLanding(mSubscriptionId, mUiId, mUiTitle, ObjectType.SUBSCRIPTION.getToken());
    }
}
