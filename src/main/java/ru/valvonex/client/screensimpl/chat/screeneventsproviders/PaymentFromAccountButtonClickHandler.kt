/*
 * Handles a pay-from-account button click when both the scenario's purchase option and current
 * payment option are set. It logs a buy-button click and gets the blocks from
 * paymentContentInteractor.doBusinessLogic. It then fires them through the presenter with a screen
 * state that marks the clicked item as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

internal class PaymentFromAccountButtonClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(click: ChatEvents.PaymentFromAccountButtonClick) {
        // A null purchase option skips all steps and reaches the outer Assert.fail; a null current
        // payment option reaches the inner one instead.
        scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { account ->
                val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
                rocketPaymentContentInteractor.paymentBuyButtonClick(purchaseOption, account)

                val blocks = provider.paymentContentInteractor.doBusinessLogic(purchaseOption, account)

                // With no current screen state in the presenter, state stays null and the blocks
                // are fired with a null state.
                val state = chatPresenter.mChatScreenState?.let { currentState ->
                    currentState.setItemLoadingState(click.adapterPos)
                }
                chatPresenter.fire(blocks, ChatEvents.PaymentFromAccountButtonClick::class.java, state)
            }
                ?: Assert.fail("Forgot to set current payment option for account, it's null!")

        }

            ?: Assert.fail("Null purchaseOption in BuyFromAccount")
    }
}
