/*
 * Shows the popup that follows a completed unsubscribe poll. It reads the subscription status from
 * the state and builds the popup data from it and the poll answer. It then sends the popup,
 * attached to the subscription management page, through the navigation interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.utils.SubscriptionUtils;

public class SubscriptionManagementUnsubscribeInteractor {
    public final SubscriptionManagementNavigationInteractor mNavigationInteractor;

    @Inject
    public SubscriptionManagementUnsubscribeInteractor(SubscriptionManagementNavigationInteractor navigationInteractor) {
        mNavigationInteractor = navigationInteractor;
    }

    public void showUnsubscribeSuccessPopup(SubscriptionState state, String subscriptionManagementUiId, String pollKey, int pollResult) {
        final SubscriptionStatus status = state.subscriptionStatus;
        // The first flag is true only when renewal is still enabled but no subscription is active.
        // The end date comes from finishTime, and the poll key and result are passed through
        // unchanged.
        final PopupConstructorInitData.UnsubscribeSuccessPopupData unsubscribeSuccessPopupData =
                new PopupConstructorInitData.UnsubscribeSuccessPopupData(
                        status.isRenewEnabled && !status.hasActiveSubscription,
                        SubscriptionUtils.getSubscriptionRealEndLongDate(status.finishTime),
                        pollKey,
                        pollResult);
        // The popup is tied to the subscription management page by its ui id, the same way the
        // special-offer popups are.
        final PopupConstructorInitData initData = PopupConstructorInitData.create(PopupTypes.UNSUBSCRIBE_POLL_SUCCESS_POPUP)
                .withParentPage(RocketUiIds.GUP_UI_ID.token, subscriptionManagementUiId)
                .withData(unsubscribeSuccessPopupData);
        mNavigationInteractor.doBusinessLogic(initData);
    }
}
