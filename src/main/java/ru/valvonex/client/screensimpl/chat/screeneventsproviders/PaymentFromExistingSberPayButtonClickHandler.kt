/*
 * Handles a click on paying with an already saved payment option, once for content purchases and
 * once for subscriptions. Each handler reads the purchase option and the current payment option
 * from its scenario. It reports the click to the rocket interactor, then gets the purchase result
 * from the payment interactor. It hands that result to the presenter along with the screen state,
 * with the clicked item set to loading. If either option is missing, Assert.fail is called with a
 * message instead.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert
import ru.valvonex.models.billing.PurchaseOption

/**
 * Handler for making payment from existing sberpay
 */
internal class PaymentFromExistingSberPayButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    operator fun invoke(paymentFromExistingSberPayButtonClick: ChatEvents.PaymentFromExistingSberPayButtonClick) {
        // The purchase option is checked first, so when both values are null only its message is
        // reported.
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                provider.rocketPaymentContentInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                // The click is reported to the rocket interactor before this call, so it is
                // recorded even when the purchase result fails.
                val doBusinessLogic = provider.paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption)
                // The event class identifies this result to the presenter. If mChatScreenState is
                // null, null is passed as the state.
                chatPresenter.fire(
                    doBusinessLogic,
                    ChatEvents.PaymentFromExistingSberPayButtonClick::class.java,
                    chatPresenter.mChatScreenState?.setItemLoadingState(
                        paymentFromExistingSberPayButtonClick.adapterPos
                    )
                )
            } ?: Assert.fail("Forgot to set current payment option for saved sberpay, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedSberPay")
    }
}

/**
 * Does the same as the handler above, but uses the subscription scenario and the subscription
 * interactors.
 */
internal class PaymentFromExistingSberPayButtonClickHandler1(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(click: ChatEvents.PaymentFromExistingSberPayButtonClick) {
        // A null purchaseOption fails the is-check and falls through to else. A non-null one is
        // smart-cast for the branch.
        when (val purchaseOption = scenario.purchaseOption) {
            is PurchaseOption -> {
                scenario.currentPaymentOption?.let { paymentOption ->
                    provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(
                        purchaseOption,
                        paymentOption,
                    )
                    val buyPayment = provider.paymentSubscriptionInteractor
                        .doBusinessLogic(purchaseOption, paymentOption)
                    // The item at click.adapterPos is shown as loading while the presenter handles
                    // buyPayment.
                    chatPresenter.fire(
                        buyPayment,
                        ChatEvents.PaymentFromExistingSberPayButtonClick::class.java,
                        chatPresenter.mChatScreenState?.setItemLoadingState(click.adapterPos),
                    )
                } ?: Assert.fail("Forgot to set current payment option for saved sberpay, it's null!")
            }
            else -> Assert.fail("Null purchaseOption in BuyFromSavedSberpay")
        }
    }
}
