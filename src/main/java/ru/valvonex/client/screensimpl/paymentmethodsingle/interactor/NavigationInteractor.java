/*
 * Turns inputs from the single payment method screen into navigation. The constructor registers
 * two handlers with the base class. A ManageSubscriptionEvent opens flexible subscription
 * management. An ActivateCard value opens the payment chat screen, with card-change parameters
 * built from the value's title, payment option and GUP flag.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.ManageSubscriptionEvent;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.screen.initdata.ChatInitData;

public final class NavigationInteractor extends BaseNavigationInteractor {

    public NavigationInteractor(Navigator navigator) {
        super(navigator);

        registerInputHandler(ManageSubscriptionEvent.class, event -> navigator.showFlexibleSubscriptionManagement());
        registerInputHandler(ActivateCard.class, card -> {
            ChatInitData.ChangeCardParams params = new ChatInitData.ChangeCardParams();
            params.title = card.title;
            // The title is marked as a link-card title only when the card is not already in GUP;
            // for example, hasCardInGUP false gives isTitleLinkCard true.
            params.isTitleLinkCard = !card.hasCardInGUP;
            mNavigator.showPaymentChatScreen(ChatInitData.create(ChatInitData.From.SINGLE_CARD,
                    params.setPaymentOption(card.option)));
        });
    }

    /**
     * Plain value object, not a ScreenEvent, handed as input to the ActivateCard handler
     * registered in the constructor.
     */
    public static class ActivateCard {
        public PaymentOption option;
        public String title;
        public Boolean hasCardInGUP;

        public ActivateCard(String title, PaymentOption option, boolean hasCardInGUP) {
            this.option = option;
            this.title = title;
            this.hasCardInGUP = hasCardInGUP;
        }
    }
}
