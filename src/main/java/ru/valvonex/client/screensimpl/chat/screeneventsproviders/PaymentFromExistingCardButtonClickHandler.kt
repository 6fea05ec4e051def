package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

internal class PaymentFromExistingCardButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentFromExistingCardButtonClick, Unit> {

    override fun invoke(event: ChatEvents.PaymentFromExistingCardButtonClick) {
        // Both options must be non-null. If either is missing, nothing is logged or fired, and
        // Assert.fail names the missing one.
        scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketInteractor.paymentBuyButtonClick(
                    purchaseOption,
                    currentPaymentOption,
                    scenario.isRenew,
                )
                // The buy click is reported to rocket before the bank card change request is
                // built.
                val parameters = provider.changePaymentMethodToBankCardInteractor.changeToExisting(
                    purchaseOption,
                    currentPaymentOption,
                )
                // Marks the item at event.adapterPos as loading. With no chatScreenState, fire
                // gets a null immediate state.
                val requestState = presenter.chatScreenState?.setItemLoadingState(event.adapterPos)
                presenter.fire(
                    parameters = parameters,
                    tagClass = ChatEvents.PaymentFromExistingCardButtonClick::class.java,
                    immediateState = requestState,
                )
            } ?: Assert.fail("Null paymentOption in PaymentFromExistingCardButtonClick")
        } ?: Assert.fail("Null purchaseOption in PaymentFromExistingCardButtonClick")
    }
}
