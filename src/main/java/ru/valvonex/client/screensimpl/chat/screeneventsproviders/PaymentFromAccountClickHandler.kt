/*
 * Handles a tap on the pay-from-account button. The scenario must hold both a purchase option and
 * a current payment option. With both present, it reports the click, builds the purchase
 * observable and marks the tapped item as loading. The presenter then fires the observable under
 * the event's class.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.utils.Assert

internal class PaymentFromAccountClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val presenter: ChatPresenter,
) {

    suspend operator fun invoke(event: ChatEvents.PaymentFromAccountButtonClick) {
        // A null purchaseOption falls through to the elvis Assert.fail below.
        scenario.purchaseOption?.let { purchaseOption ->
            val currentPaymentOption = scenario.currentPaymentOption
            if (currentPaymentOption != null) {
                provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(
                    purchaseOption, currentPaymentOption
                )

                val observable =
                    provider.paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, currentPaymentOption)
                // If mChatScreenState is null, state stays null and is still handed to fire.
                val state: ChatScreenState? = presenter.mChatScreenState?.setItemLoadingState(event.adapterPos)
                // The event class passed to fire labels this request.
                presenter.fire(observable, ChatEvents.PaymentFromAccountButtonClick::class.java, state)
            } else {
                // Reached when the purchase option exists but no current payment option was set.
                Assert.fail("Forgot to set current payment option for account, it's null!")
            }
        } ?: Assert.fail("Null purchaseOption in BuyFromAccount")
    }

}
