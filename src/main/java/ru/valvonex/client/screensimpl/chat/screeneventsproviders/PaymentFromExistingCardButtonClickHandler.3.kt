package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

class PaymentFromExistingCardButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    suspend operator fun invoke(event: ChatEvents.PaymentFromExistingCardButtonClick) {
        // Both the purchase option and the current payment option must be set. If either is null,
        // Assert.fail is called and nothing is fired.
        scenario.purchaseOption?.run {
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(this, currentPaymentOption)
                val observable = provider.paymentSubscriptionInteractor.doBusinessLogic(this, currentPaymentOption)
                // Marks the item at adapterPos as loading. This is null when there is no screen
                // state.
                val state = chatPresenter.chatScreenState?.setItemLoadingState(event.adapterPos)
                chatPresenter.fire(observable, ChatEvents.PaymentFromExistingCardButtonClick::class.java, state)
            } ?: Assert.fail("Forgot to set current payment option for saved card, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedBankCard")
    }
}
