package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Reports the click that expands the SBP banks dropdown, attributed to the current page.
 */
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
