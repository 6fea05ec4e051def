/*
 * Both handlers log the same rocket click when a ShowSbpBanksClickEvent arrives. The first serves
 * the change-payment-method provider, and the second serves the payment-content provider, which
 * takes its page from getPaymentFormPage.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ShowSbpBanksClickHandler(private val provider: ChatChangePaymentMethodScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.ShowSbpBanksClickEvent) {
        provider.rocketInteractor.rocket.click(
            RocketUiFactory.paymentMethodSection(
                event.adapterPos + 1,
                "new_sbp_dropdown"
            ),
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(provider.rocketInteractor.providePage())
        )
    }

}

/**
 * Handler for the click on showing additional sbp banks, reports it to rocket
 */
internal class ShowSbpBanksClickHandler1(
    private val provider: ChatPaymentContentScreenEventsProvider
) {
    operator fun invoke(event: ChatEvents.ShowSbpBanksClickEvent) {
        val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
        rocketPaymentContentInteractor.rocket.click(
            RocketUiFactory.paymentMethodSection(event.adapterPos + 1, "new_sbp_dropdown"),
            RocketBaseEvent.Details.EMPTY,
            rocketPaymentContentInteractor.getPaymentFormPage()
        )
    }
}
