package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

/**
 * Handler for making payment from existing card
 */
internal class PaymentFromExistingCardButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    operator fun invoke(paymentFromExistingCardButtonClickEvent: ChatEvents.PaymentFromExistingCardButtonClick) {
        // Both options must be set. If either is null, Assert.fail runs and neither analytics nor
        // payment starts. The outer elvis fires only for a null purchaseOption, because also
        // returns its non-null receiver.
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                provider.rocketPaymentContentInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                // The buy click is reported to rocket before the payment flow is built.
                val doBusinessLogic = provider.paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption)
                // Only the clicked item gets a loading state. A null chatScreenState passes null
                // as the current state.
                chatPresenter.fire(
                    eventObservable = doBusinessLogic,
                    event = ChatEvents.PaymentFromExistingCardButtonClick::class.java,
                    currentScreenState = chatPresenter.chatScreenState?.setItemLoadingState(
                        paymentFromExistingCardButtonClickEvent.adapterPos
                    )
                )
            } ?: Assert.fail("Forgot to set current payment option for saved card, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedBankCard")
    }
}
