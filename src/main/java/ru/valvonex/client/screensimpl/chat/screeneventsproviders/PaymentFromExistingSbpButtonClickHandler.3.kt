package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

/**
 * Buys with the saved SBP payment option. Both purchaseOption and currentPaymentOption must be
 * set; if either is null, Assert.fail only reports it and no purchase starts.
 */
internal class PaymentFromExistingSbpButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    operator fun invoke(click: ChatEvents.PaymentFromExistingSbpButtonClick) {
        // The is-check also works as the null check.
        when (val purchaseOption = scenario.purchaseOption) {
            is PurchaseOption -> {
                scenario.currentPaymentOption?.let { paymentOption ->
                    provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(
                        purchaseOption = purchaseOption,
                        paymentOption = paymentOption,
                    )
                    val buyPayment = provider.paymentSubscriptionInteractor
                        .doBusinessLogic(purchaseOption, paymentOption)
                    // Only the tapped item, found by adapterPos, gets the loading state. A null
                    // screen state passes null.
                    chatPresenter.fire(
                        case = buyPayment,
                        clazz = ChatEvents.PaymentFromExistingSbpButtonClick::class.java,
                        newState = chatPresenter.chatScreenState?.setItemLoadingState(click.adapterPos),
                    )
                } ?: Assert.fail("Forgot to set current payment option for saved sbp, it's null!")
            }
            else -> Assert.fail("Null purchaseOption in BuyFromSavedSbp")
        }
    }
}
