/*
 * Turns input data objects into screen transitions: the constructor registers, per input class, a
 * handler that calls the Navigator, and each handler either forwards the object unchanged or first
 * converts or filters it. Change-card data is rebuilt as ChangePaymentMethodInitData, and
 * purchase-option clicks reach the navigator only when the current-user check passes. The two
 * public methods build poll and unsubscribe-popup data and hand them to doBusinessLogic as input
 * instead of calling the navigator themselves. The handlers keep no state of their own between
 * calls.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeCardEventData;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.PurchaseOptionClickEventData;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData;
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData;
import ru.valvonex.models.screen.initdata.DownsaleInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData;
import ru.valvonex.models.screen.initdata.SpecialOfferInitData;
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData;
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData;

public class SubscriptionManagementNavigationInteractor extends BaseNavigationInteractor {

    /**
     * The method references below evaluate mNavigator when they are registered, so they bind to
     * whatever that field holds once super(navigator) has run, and a null there would throw at
     * construction rather than later.
     */
    @Inject
    public SubscriptionManagementNavigationInteractor(Navigator navigator, ResourcesWrapper resources,
                                                      UserController userController) {
        super(navigator);

        // Binding or changing the card goes through the change-payment-method screen, which
        // adds a card or edits the billing info itself.
        registerInputHandler(ChangeCardEventData.class, data -> {
            final ChangePaymentMethodInitData initData = new ChangePaymentMethodInitData();
            // Tags the payment screen as opened from subscription management rather than from
            // another entry point.
            initData.setNavigationContext(NavigationContext.CHANGE_RENEWAL_METHOD_FROM_SUBSCRIPTION_MANAGEMENT);
            // Copied straight through; if the sender never set it, the field's default of -1
            // reaches the payment screen.
            initData.setSubscriptionId(data.subscriptionId);
            // False unless the sender set it, so an unset flag means changing the existing card
            // rather than binding one.
            initData.setBind(data.isBind);
            mNavigator.showChangePaymentMethod(initData);
        });

        registerInputHandler(PurchaseOptionClickEventData.class,  data -> {
            // When the current-user check fails the click is simply dropped: no screen opens and
            // no other action is taken.
            if (userController.isCurrentUserIvi()) {
                mNavigator.showPurchaseOptionScreen(data.purchaseOption);
            }
        });

        // Each remaining input class maps one-to-one onto a Navigator method and is passed through
        // unchanged.
        registerInputHandler(PollScreenInitData.class,                           mNavigator::showPollScreen);
        registerInputHandler(LandingInitData.class,                              mNavigator::showLandingScreen);
        registerInputHandler(UnsubscribePopupInitData.class,                     mNavigator::showUnsubscribePopupScreen);
        registerInputHandler(SubscriptionManagementInitData.class,               mNavigator::showSubscriptionManagementScreen);
        registerInputHandler(UnsubscribeTrimSubscriptionTimeInitData.class,      mNavigator::showUnsubscribeTrimSubscriptionTimeScreen);
        registerInputHandler(SpecialOfferInitData.class,                         mNavigator::showSpecialOfferScreen);
        registerInputHandler(DownsaleInitData.class,                             mNavigator::showDownsaleScreen);
        registerInputHandler(CancelAutoRenewalResultInitData.class,              mNavigator::showCancelAutoRenewalResultScreen);
        registerInputHandler(UnsubscribeGiftInitData.class,                      mNavigator::showUnsubscribeGiftScreen);
        registerInputHandler(SomethingWentWrongInitData.class,                   mNavigator::showSomethingWentWrongScreen);
    }

    /** The unsubscribe survey for the subscription; its answer comes back as PollScreenInitData. */
    public void openUnsubscribeSurveyPopupScreen(final int subscriptionId) {
        // Only the subscription id is filled in; every other field keeps its default before the
        // object goes to doBusinessLogic.
        final PollScreenInitData data = new PollScreenInitData();
        data.subscriptionId = subscriptionId;
        doBusinessLogic(data);
    }

    /** The unsubscribe confirmation for the survey's answer. */
    public void openUnsubscribePopupScreen(final PollScreenInitData pollData) {
        final UnsubscribePopupInitData data = new UnsubscribePopupInitData();
        // The whole survey answer travels with the popup and its subscription id is also copied to
        // the top level; pollData must be non-null, or the read on the next line throws
        // NullPointerException.
        data.data = pollData;
        data.subscriptionId = pollData.subscriptionId;
        doBusinessLogic(data);
    }
}
