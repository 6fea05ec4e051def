/*
 * Handles the Google Play buy-button click. When both the scenario's purchase option and its
 * current payment option are set, it reports the click, runs the purchase business logic and hands
 * the resulting observable to the presenter. If either one is missing, it raises an assertion
 * failure instead.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.utils.Assert

internal class GooglePlayButtonClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentFromGooglePlayButtonClick
    ) {
        // also returns its receiver, so each == null check runs its Assert branch only when the
        // value was null and the block was skipped. The outer failure means the purchase option is
        // missing, and the inner one means the payment option is missing.
        if (scenario.purchaseOption?.also { purchaseOption ->
            if (scenario.currentPaymentOption?.also { currentPaymentOption ->

                provider.rocketPaymentContentInteractor.paymentBuyButtonClick(
                    purchaseOption,
                    currentPaymentOption
                )

                val buyObservable = provider.paymentContentInteractor.doBusinessLogic(
                    purchaseOption,
                    currentPaymentOption
                )
                presenter.fire(
                    buyObservable,
                    ChatEvents.PaymentFromGooglePlayButtonClick::class.java,
                    null
                )

            } == null) {
                Assert.fail("Forgot to set current payment option for google play, it's null!")
            }
        } == null) {
            Assert.fail("Null purchaseOption in BuyFromGooglePlay")
        }
    }
}
