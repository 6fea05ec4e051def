/*
 * Builds analytics UI element descriptors with RocketUiFactory and reports them through the
 * injected Rocket as section impressions or clicks. Every reported event carries three parts: the
 * target element (a manage button), the page element from page(), and an info block derived from
 * the current subscription status. Because page() reads the mutable title field, callers must set
 * title before reporting events. Otherwise the page is built with a null title. priceSelection
 * only builds a descriptor and does not report it.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenflexmanagementsubscription.R;
import ru.valvonex.tools.StringResourceWrapper;

public final class GupRocketInteractor {
    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;

    /**
     * Page title used by page(); the constructor does not set it, so it stays null until a caller
     * assigns it.
     */
    public String title;

    public GupRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    public final RocketUIElement page() {
        return RocketUiFactory.profilePage("gup", title);
    }

    /**
     * Picks the info block state from two flags: active with renew enabled gives
     * "subscription_active", active with renew disabled gives "subscription_ending", and inactive
     * gives "subscription_ended" whatever the renew flag is; the text is the status title and
     * status joined by one space.
     */
    public static RocketUIElement subscriptionInfoblock(SubscriptionStatusInteractor.SubscriptionStatus subscriptionStatus) {
        return RocketUiFactory.subscriptionInfoblock(
                subscriptionStatus.hasActiveSubscription ? (subscriptionStatus.isRenewEnabled ? "subscription_active" : "subscription_ending") : "subscription_ended",
                subscriptionStatus.title + " " + subscriptionStatus.status);

    }

    /**
     * Creates a flyweight of type subscription_manage_button and writes the given id and title
     * onto it before returning it as a plain UI element.
     */
    private static RocketUIElement subscriptionManageButton(String uiId, String uiTitle){
        RocketUiFlyweight rocketUiFlyweight = RocketUiFactory.create(UIType.subscription_manage_button);
        rocketUiFlyweight.mUiId = uiId;
        rocketUiFlyweight.mUiTitle = uiTitle;
        return rocketUiFlyweight;
    }

    /**
     * Reports an impression with no child elements and empty details, placing the button inside
     * the page and status info block.
     */
    public final void handleSubscriptionManageButtonSectionImpression(String uiId, String uiTitle, SubscriptionStatusInteractor.SubscriptionStatus subscriptionStatus) {
        mRocket.sectionImpression(
                subscriptionManageButton(uiId, uiTitle),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(),
                subscriptionInfoblock(subscriptionStatus));
    }

    /**
     * Reports a click on the same button, page and info block as the impression, without children
     * or details.
     */
    public final void handleSubscriptionManageButtonClickEvent(String uiId, String uiTitle, SubscriptionStatusInteractor.SubscriptionStatus subscriptionStatus) {
        mRocket.click(
                subscriptionManageButton(uiId, uiTitle),
                page(),
                subscriptionInfoblock(subscriptionStatus));
    }

    /**
     * Same impression shape as the subscription button, but the target is a payment manage button
     * built by RocketUiFactory.
     */
    public final void paymentManageButtonSectionImpression(String uiId, String uiTitle, SubscriptionStatusInteractor.SubscriptionStatus subscriptionStatus) {
        mRocket.sectionImpression(
                RocketUiFactory.paymentManageButton(uiId, uiTitle),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(),
                subscriptionInfoblock(subscriptionStatus));
    }

    /**
     * With an active subscription the title is the change-conditions string alone; otherwise it is
     * the enable-subscription and select-period strings joined by a space.
     */
    public final RocketUIElement priceSelection(boolean hasActiveSubscription) {
        return RocketUiFactory.priceSelection("svod_period",
                hasActiveSubscription ? mStrings.getString(R.string.change_subscription_conditions) : (mStrings.getString(R.string.enable_subscription) + " " + mStrings.getString(R.string.select_period)));
    }
}
