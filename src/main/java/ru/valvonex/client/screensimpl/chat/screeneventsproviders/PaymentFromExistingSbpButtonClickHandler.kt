package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

internal class PaymentFromExistingSbpButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentFromExistingSbpButtonClick, Unit> {

    override fun invoke(event: ChatEvents.PaymentFromExistingSbpButtonClick) {
        // Both options must be non-null. If either is missing, nothing is logged or fired, and
        // Assert.fail names the missing one.
        scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketInteractor.paymentBuyButtonClick(
                    purchaseOption,
                    currentPaymentOption,
                    scenario.isRenew,
                )
                // The buy click is reported to rocket before the SBP change request is built.
                val parameters = provider.changePaymentMethodToSbpInteractor.changeToExisting(
                    purchaseOption,
                    currentPaymentOption,
                )
                // Marks the item at event.adapterPos as loading. With no chatScreenState, fire
                // gets a null immediate state.
                val requestState = presenter.chatScreenState?.setItemLoadingState(event.adapterPos)
                presenter.fire(
                    parameters = parameters,
                    tagClass = ChatEvents.PaymentFromExistingSbpButtonClick::class.java,
                    immediateState = requestState,
                )
            } ?: Assert.fail("Null paymentOption in PaymentFromExistingSbpButtonClick")
        } ?: Assert.fail("Null purchaseOption in PaymentFromExistingSbpButtonClick")
    }
}
