/*
 * Decides whether the special offer can be shown to the current user and shows its success or
 * failure popups. A preference flag keyed per user records that the offer was used, and saveUserId
 * sets it. Once set, isSpecialOfferAvailable returns false for that user. Both popup methods build
 * PopupConstructorInitData tied to the subscription management page and hand it to the navigation
 * interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.tools.PreferencesManager;

public class SubscriptionManagementSpecialOfferInteractor {
    public final UserController mUserController;
    public final PreferencesManager mPreferencesManager;

    public final SubscriptionManagementNavigationInteractor mNavigationInteractor;
    /**
     * Offer button prices accepted by the check; they must match the landing string exactly, so
     * "399.00" would fail.
     */
    public final String[] mPrices = new String[]{
            "399", "999", "1790", "2990"
    };

    @Inject
    public SubscriptionManagementSpecialOfferInteractor(UserController userController,
                                                        PreferencesManager preferencesManager,
                                                        SubscriptionManagementNavigationInteractor navigationInteractor) {
        mUserController = userController;
        mPreferencesManager = preferencesManager;
        mNavigationInteractor = navigationInteractor;
    }

    public String getPrefKey() {
        // One flag per user id, so another account on the same device is checked separately.
        return "special_offer_" + mUserController.getCurrentUser().getUserId();
    }

    public boolean isSpecialOfferAvailable(SubscriptionState state, String landingSpecialOfferButtonPrice, boolean isSpecialOfferPlanEligible) {
        // Every condition must hold: subscription 6 is active or the plan is eligible, renewal is
        // by card, the currency is RUB, the flag is unset, and the price is non-null and listed.
        // The null check runs before contains, so a missing price returns false.
        return (mUserController.getActiveSubscriptionById(6) != null || isSpecialOfferPlanEligible)
                && state.isCardRenewalPsMethod()
                && "RUB".equals(state.subscriptionStatus.currency)
                && !mPreferencesManager.get(getPrefKey(), false)
                && landingSpecialOfferButtonPrice != null
                && Arrays.asList(mPrices).contains(landingSpecialOfferButtonPrice);
    }

    public void saveUserId() {
        // After this call, isSpecialOfferAvailable returns false for the same user.
        mPreferencesManager.put(getPrefKey(), true);
    }

    public void showSpecialOfferSuccessPopup(PopupConstructorInitData.UnsubscribeSpecialOfferPopupData data, String subscriptionManagementUiId) {
        // The success popup carries the prepared offer data; the unsuccess popup below sends none.
        final PopupConstructorInitData initData = PopupConstructorInitData.create(PopupTypes.SPECIAL_OFFER_SUCCESS_POPUP)
                .withParentPage(RocketUiIds.GUP_UI_ID.token, subscriptionManagementUiId)
                .withData(data);
        mNavigationInteractor.doBusinessLogic(initData);
    }

    public void showSpecialOfferUnsuccessPopup(String subscriptionManagementUiId) {
        final PopupConstructorInitData initData = PopupConstructorInitData.create(PopupTypes.SPECIAL_OFFER_UNSUCCESS_POPUP)
                .withParentPage(RocketUiIds.GUP_UI_ID.token, subscriptionManagementUiId);
        mNavigationInteractor.doBusinessLogic(initData);
    }
}
