/*
 * Reports click and section-impression events to Rocket for a subscription management screen. Each
 * control is described as a RocketUIElement built by RocketUiFactory, carrying the subscription id
 * and the subscription object type token. init stores the id, page title, status flags and payment
 * title in mutable fields, and every handler reads them through page() and
 * subscriptionInfoblock(), which build fresh parent elements on each call. Most manage-button
 * events are nested under both the page and the info block, while
 * handleSubscriptionStateImpressions turns a GupState into one impression per visible section.
 */
package ru.valvonex.client.screens.groot;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public class SubscriptionManagementRocketInteractor {

    public final Rocket mRocket;
    public final StringResourceWrapper mStrings;


    /**
     * Zero until init runs, and every element carries it, so a handler called before init reports
     * subscription 0 with a null page id and title.
     */
    public int subscriptionId;

    public String pageUiId;
    public String pageUiTitle;
    /**
     * Active and renew-enabled pick the info block id, while overdue only widens when the renew
     * method block is reported.
     */
    public boolean mHasActiveSubscription;
    public boolean mIsOverdue;
    public boolean mIsRenewEnabled;
    /**
     * Used as the renew method block title in impressions; the payment button click uses an empty
     * title instead.
     */
    public String mPsMethodTitle;

    @Inject
    public SubscriptionManagementRocketInteractor(final Rocket rocket, final StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    /**
     * Built as a generic button and parented by the page alone, without the info block that the
     * manage buttons get.
     */
    public final void handleAboutSubscriptionButtonClickEvent() {
        final RocketUIElement button = RocketUiFactory.otherButton(
                        subscriptionId,
                        "about_subscription",
                        mStrings.getString(2131954598),
                        ObjectType.SUBSCRIPTION.getToken()
        );

        mRocket.click(button, page());
    }

    /**
     * Uses the same "renew_subscription" id and string resource as the force renew impression, so
     * the click and its impression describe one element.
     */
    public final void handleForceRenewButtonClickEvent() {
        final RocketUIElement button = RocketUiFactory.subscriptionManageButton(
                subscriptionId,
                "renew_subscription",
                mStrings.getString(2131954609),
                ObjectType.SUBSCRIPTION.getToken()
        );

        mRocket.click(button, page(), subscriptionInfoblock());
    }

    /**
     * The caller picks the id and title, for example "disable_autorenew" or "enable_autorenew" as
     * used for the impressions.
     */
    public final void handleSubscriptionManageButtonClickEvent(final String buttonUiId, final String buttonUiTitle) {
        final RocketUIElement button = RocketUiFactory.subscriptionManageButton(
                subscriptionId,
                buttonUiId,
                buttonUiTitle,
                ObjectType.SUBSCRIPTION.getToken()
        );

        mRocket.click(button, page(), subscriptionInfoblock());
    }

    public final void handleSubscriptionManageButtonSectionImpression(final String buttonUiId, final String buttonUiTitle) {
        final RocketUIElement button = RocketUiFactory.subscriptionManageButton(
                subscriptionId,
                buttonUiId,
                buttonUiTitle,
                ObjectType.SUBSCRIPTION.getToken()
        );

        mRocket.sectionImpression(
                button,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(), subscriptionInfoblock()
        );
    }

    /**
     * Emits in a fixed order: the info block, then each visible button in the order tested, then
     * the price selection, then the renew method block. The checks are independent, so several
     * flags set yield several impressions. entityOrigin goes unchanged into the price selection.
     */
    public final void handleSubscriptionStateImpressions(final GupState state, final String entityOrigin) {
        mRocket.sectionImpression(
                subscriptionInfoblock(),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page()
        );
        if (state.isNeedShowCancelAutoRenewal()) {
            handleSubscriptionManageButtonSectionImpression(
                    "disable_autorenew",
                    mStrings.getString(2131953725)
            );
        }
        if (state.isNeedShowRenewAutoRenewal()) {
            handleSubscriptionManageButtonSectionImpression(
                    "enable_autorenew",
                    mStrings.getString(2131954295)
            );
        }

        // Card buttons use paymentManageButton, so they are reported directly rather than through
        // the manage-button helper.
        if (state.needShowChangeCard()) {
            mRocket.sectionImpression(
                    RocketUiFactory.paymentManageButton(
                            subscriptionId,
                            "change_card",
                            mStrings.getString(2131952070),
                            ObjectType.SUBSCRIPTION.getToken()),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    page(), subscriptionInfoblock()
            );
        }

        if (state.needShowBindCard()) {
            mRocket.sectionImpression(
                    RocketUiFactory.paymentManageButton(
                            subscriptionId,
                            "bind_card",
                            mStrings.getString(2131951790),
                            ObjectType.SUBSCRIPTION.getToken()),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    page(), subscriptionInfoblock()
            );
        }

        if (state.hasForceRenewButton) {
            handleSubscriptionManageButtonSectionImpression(
                    "renew_subscription",
                    mStrings.getString(2131954609)
            );
        }

        mRocket.sectionImpression(
                RocketUiFactory.priceSelection(
                        subscriptionId,
                        entityOrigin,
                        ObjectType.SUBSCRIPTION.getToken()
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page()
        );

        // An inactive subscription that isn't overdue gets no renew method block. The lists are
        // tested card first, so a method in two lists counts as "card"; one in none gives
        // "no_renew".
        if (mHasActiveSubscription || mIsOverdue) {
            // Renewal method group is chosen by which payment method list holds the state's method
            final String renewPsMethod = ArrayUtils.contains(PsMethod.CARD_PS_METHODS, psMethod -> psMethod == state.getPsMethod()) ? "card" :
                    ArrayUtils.contains(PsMethod.PERSONAL_ACCOUNT_PS_METHODS, psMethod -> psMethod == state.getPsMethod()) ? "personal_acc" :
                            ArrayUtils.contains(PsMethod.STORE_PS_METHODS, psMethod -> psMethod == state.getPsMethod()) ? "store" :
                                    "no_renew";
            mRocket.sectionImpression(
                    RocketUiFactory.renewMethodInfoblock(subscriptionId, renewPsMethod, mPsMethodTitle, ObjectType.SUBSCRIPTION.getToken()),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    page()
            );
        }
    }

    /**
     * Lower bounds are checked from the largest down. Example: 15552000 gives "svod_period_180",
     * 15551999 gives "svod_period_90", and anything under 7776000, zero or negative included,
     * keeps "svod_period_30". The click is parented by the page and a price selection built from
     * priceOrigin, not by the info block.
     */
    public final void handleSvodPeriodButtonClickEvent(final int period, final String title, final String priceOrigin) {
        String picker = "svod_period_30";
        if (period >= 31104000) picker = "svod_period_365";
        else if (period >= 15552000) picker = "svod_period_180";
        else if (period >= 7776000) picker = "svod_period_90";

        mRocket.click(
                RocketUiFactory.svodPeriodButton(
                        subscriptionId,
                        picker,
                        title,
                        ObjectType.SUBSCRIPTION.getToken()
                ),
                page(),
                RocketUiFactory.priceSelection(subscriptionId, priceOrigin, ObjectType.SUBSCRIPTION.getToken())
        );
    }

    /**
     * Overdue is not consulted, so an inactive subscription is "subscription_ended" whatever the
     * renew flag. Example: active with renew off gives "subscription_ending".
     */
    public final RocketUIElement subscriptionInfoblock() {
        final String subscriptionUiId;
        if (mHasActiveSubscription) {
            if (mIsRenewEnabled) {
                subscriptionUiId = "subscription_active";
            } else {
                subscriptionUiId = "subscription_ending";
            }
        } else {
            subscriptionUiId = "subscription_ended";
        }

        return RocketUiFactory.subscriptionInfoblock(subscriptionId, subscriptionUiId, "", ObjectType.SUBSCRIPTION.getToken());
    }

    public final RocketUIElement page() {
        return RocketUiFactory.profilePage(subscriptionId, pageUiId, pageUiTitle, ObjectType.SUBSCRIPTION.getToken());
    }

    /**
     * Calling it again replaces every field at once, so later events describe the new
     * subscription.
     */
    public final void init(
            final int subscriptionId,
            final String pageTitle,
            final boolean subscriptionActive,
            final boolean renewEnabled,
            final boolean overdue,
            final String psMethodTitle) {

        this.subscriptionId = subscriptionId;
        this.pageUiId = RocketUiIds.GUP_UI_ID.token;
        this.pageUiTitle = pageTitle;
        this.mHasActiveSubscription = subscriptionActive;
        this.mIsRenewEnabled = renewEnabled;
        this.mIsOverdue = overdue;
        this.mPsMethodTitle = psMethodTitle;
    }

    /**
     * The parent renew method block is always "card" with an empty title, whatever the state's
     * payment method or mPsMethodTitle.
     */
    public final void paymentManageButtonClicked(final String buttonUiId, final String buttonUiTitle) {
        mRocket.click(
                RocketUiFactory.paymentManageButton(subscriptionId, buttonUiId, buttonUiTitle, ObjectType.SUBSCRIPTION.getToken()),
                page(),
                RocketUiFactory.renewMethodInfoblock(subscriptionId, "card", "", ObjectType.SUBSCRIPTION.getToken())
        );
    }
}
