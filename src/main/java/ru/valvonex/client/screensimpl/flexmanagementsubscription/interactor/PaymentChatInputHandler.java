/*
 * Opens the payment chat screen from the purchase parameters that the navigation interactor passes
 * in. It reads the interactor's navigator field directly and takes the chat's default title and
 * context texts from the string wrapper.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.screen.ChatInitData;
import ru.valvonex.screenflexmanagementsubscription.R;
import ru.valvonex.tools.StringResourceWrapper;

final class PaymentChatInputHandler implements BaseNavigationInteractor.InputHandler {
    private final NavigationInteractor interactor;
    private final StringResourceWrapper wrapper;

    PaymentChatInputHandler(final NavigationInteractor interactor, final StringResourceWrapper wrapper) {
        this.interactor = interactor;
        this.wrapper = wrapper;
    }

    @Override
    public final void handle(final Object params) {
        // params must be a NavigatorPurchaseParams. Any other type fails this cast, and null fails
        // on the field reads below.
        final NavigationInteractor.NavigatorPurchaseParams purchaseParams = (NavigationInteractor.NavigatorPurchaseParams) params;
        // Builds a PAYMENT-scenario chat with the default title and context strings and false as
        // the last flag. It then attaches the purchase title, subtitle and option before
        // navigating.
        interactor.mNavigator.showPaymentChatScreen(ChatInitData.create(ChatInitData.ScenarioType.PAYMENT,
                wrapper.getString(R.string.default_chat_title_message),
                wrapper.getString(R.string.default_chat_context_message), false)
                .withPaymentParams(purchaseParams.title, purchaseParams.subTitle, purchaseParams.purchaseOption));
    }
}
