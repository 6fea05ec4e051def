/*
 * Builds UI element descriptions for a subscription management page and reports them through
 * Rocket as section impressions and clicks. init must set subscriptionId and title before any
 * other call, because every element is keyed by them, including the page element attached as
 * context to each event. handleSubscriptionStateImpressions reports impressions in a fixed order
 * driven by SubscriptionState flags. The public click handlers each report one tap, with the page
 * and the matching infoblock or price section as context.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import javax.inject.Inject;

import ru.valvonex.client.screens.RocketUiIds;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screensubscriptionmanagement.R;
import ru.valvonex.tools.StringResourceWrapper;

public class GupRocketInteractor {
    /**
     * Button ids passed as the id argument: the autorenew pair goes to subscription manage buttons
     * and the card pair to payment manage buttons in handleSubscriptionStateImpressions.
     */
    public static final String ENABLE_AUTORENEW = "enable_autorenew";
    public static final String DISABLE_AUTORENEW = "disable_autorenew";
    public static final String CHANGE_CARD = "change_card";
    public static final String BIND_CARD = "bind_card";

    private final Rocket mRocket;
    private final StringResourceWrapper mStrings;

    /**
     * Public and mutable; they stay 0 and null until init runs, so events sent before init carry
     * those values.
     */
    public int subscriptionId;
    public String title;


    @Inject
    public GupRocketInteractor(Rocket rocket, StringResourceWrapper strings) {
        mRocket = rocket;
        mStrings = strings;
    }

    /**
     * Calling init again replaces both values for every event sent afterwards.
     */
    public void init(int subscriptionId, String productOptionTitle) {
        this.subscriptionId = subscriptionId;
        this.title = productOptionTitle;
    }

    public RocketUIElement page() {
        // A new page element is built on every call from the current subscriptionId and title.
        return RocketUiFactory.profilePage(subscriptionId, RocketUiIds.GUP_UI_ID.token,
                title,
                ObjectType.SUBSCRIPTION.getToken());
    }

    private RocketUIElement subscriptionInfoblock(SubscriptionStatus status) {
        String subscriptionStatus;
        // Active with renewal on gives subscription_active; active with renewal off gives
        // subscription_ending; an inactive status gives subscription_ended whatever isRenewEnabled
        // holds.
        if (status.hasActiveSubscription) {
            subscriptionStatus = status.isRenewEnabled ? "subscription_active" : "subscription_ending";
        } else {
            subscriptionStatus = "subscription_ended";
        }
        // The text joins title and status comment with one space; a null part appears as the text
        // null through string concatenation.
        return RocketUiFactory.subscriptionInfoblock(subscriptionId, subscriptionStatus,
                status.getTitle() + " " + status.getStatusComment(),
                ObjectType.SUBSCRIPTION.getToken());
    }

    private RocketUIElement subscriptionManageButton(String id, String text) {
        return RocketUiFactory.subscriptionManageButton(subscriptionId, id,
                text,
                ObjectType.SUBSCRIPTION.getToken());
    }

    private void handleSubscriptionManageButtonSectionImpression(String id, String text, SubscriptionStatus status) {
        // Reports the button with no child elements and empty details, followed by the page and
        // the status infoblock as context.
        mRocket.sectionImpression(
                subscriptionManageButton(id, text),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(),
                subscriptionInfoblock(status));
    }

    public void handleSubscriptionManageButtonClickEvent(String id, String text, SubscriptionStatus status) {
        // The click carries the same context elements as the impression: page, then status
        // infoblock.
        mRocket.click(
                subscriptionManageButton(id, text),
                page(),
                subscriptionInfoblock(status));
    }

    private RocketUIElement renewMethodInfoblock(String type, String comment) {
        return RocketUiFactory.renewMethodInfoblock(subscriptionId, type, comment, ObjectType.SUBSCRIPTION.getToken());
    }

    private void paymentManageButtonSectionImpression(String id, String text, SubscriptionStatus status) {
        mRocket.sectionImpression(
                RocketUiFactory.paymentManageButton(subscriptionId, id, text, ObjectType.SUBSCRIPTION.getToken()),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page(),
                subscriptionInfoblock(status));
    }

    public void paymentManageButtonClicked(String id, String text, String type, String comment) {
        // Unlike its impression, the click is reported with a renew method infoblock built from
        // the caller's type and comment instead of the status infoblock.
        mRocket.click(RocketUiFactory.paymentManageButton(subscriptionId, id, text, ObjectType.SUBSCRIPTION.getToken()),
                page(),
                renewMethodInfoblock(type, comment));
    }

    private RocketUIElement priceSelection(boolean isUpdating) {
        // When updating, the section text is the change-and-renew title alone; otherwise it is the
        // buy title and the buy description joined by a space.
        return RocketUiFactory.priceSelection(subscriptionId,
                isUpdating
                        ? mStrings.getString(R.string.gup_change_option_and_renew_title)
                        : mStrings.getString(R.string.gup_buy_new_subscription_title) + " " + mStrings.getString(R.string.gup_buy_new_subscription_description),
                ObjectType.SUBSCRIPTION.getToken());
    }


    public void handleSvodPeriodButtonClickEvent(int period, String title, boolean isUpdating) {
        // period is in seconds
        String svodType = "svod_period_30";
        // Thresholds are 360, 180 and 90 days in seconds, checked from largest down, so the first
        // match wins. For example, 2592000 (30 days) matches none and keeps svod_period_30, and
        // 31536000 (365 days) reaches svod_period_365.
        if (period >= 31104000) {
            svodType = "svod_period_365";
        } else if (period >= 15552000) {
            svodType = "svod_period_180";
        } else if (period >= 7776000) {
            svodType = "svod_period_90";
        }

        mRocket.click(RocketUiFactory.svodPeriodButton(subscriptionId, svodType, title, ObjectType.SUBSCRIPTION.getToken()),
                page(),
                priceSelection(isUpdating));
    }

    public void handleAboutSubscriptionButtonClickEvent() {
        // Reported with only the page as context, with no infoblock.
        mRocket.click(RocketUiFactory.otherButton(subscriptionId, "about_subscription",
                mStrings.getString(R.string.about_subscription),
                ObjectType.SUBSCRIPTION.getToken()),
                page());
    }


    public void handleSubscriptionStateImpressions(SubscriptionState subscriptionState, SubscriptionStatus status) {

        // The status infoblock impression is always sent first, before any buttons, the price
        // section and the renew method block.
        mRocket.sectionImpression(subscriptionInfoblock(status),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page());

        // Each flag is checked on its own, so both autorenew buttons, or both card buttons, are
        // reported when both of their flags are true.
        if (subscriptionState.needShowNotExtendSubscription()) {
            handleSubscriptionManageButtonSectionImpression(DISABLE_AUTORENEW,
                    mStrings.getString(R.string.not_extend_subscription),
                    status);
        }
        if (subscriptionState.needShowRenewAutorenew()) {
            handleSubscriptionManageButtonSectionImpression(ENABLE_AUTORENEW,
                    mStrings.getString(R.string.renew_autorenew),
                    status);
        }

        if (subscriptionState.needShowChangeCard()) {
            paymentManageButtonSectionImpression(CHANGE_CARD,
                    mStrings.getString(R.string.change_card),
                    status);
        }
        if (subscriptionState.needShowBindCard()) {
            paymentManageButtonSectionImpression(BIND_CARD,
                    mStrings.getString(R.string.bind_card),
                    status);
        }

        // needShowManage alone decides whether the price section uses the updating text.
        boolean isUpdating = subscriptionState.needShowManage();
        mRocket.sectionImpression(priceSelection(isUpdating),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                page());

        // The renew method block is reported only for an active or overdue subscription. Groups
        // are tried as card, then personal account, then store, with no_renew as the fallback.
        if (subscriptionState.hasActiveSubscription || subscriptionState.isOverdue) {
            String type;
            if (subscriptionState.isRenewalPsMethodInCardGroup()) {
                type = "card";
            } else if (subscriptionState.isRenewalPsMethodInPersonalAccGroup()) {
                type = "personal_acc";
            } else if (subscriptionState.isRenewalPsMethodInStoreGroup()) {
                type = "store";
            } else {
                type = "no_renew";
            }
            // The infoblock comment is the state's extensionMessage, unlike clicks, where the
            // caller supplies it.
            mRocket.sectionImpression(renewMethodInfoblock(type, subscriptionState.extensionMessage),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    page());
        }
    }

}
