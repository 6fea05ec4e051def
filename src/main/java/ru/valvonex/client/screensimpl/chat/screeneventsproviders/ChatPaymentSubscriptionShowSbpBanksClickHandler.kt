/*
 * Forwards an Sbp banks dropdown click to the rocket payment-subscription interactor, passing the
 * clicked item's adapter position. No state or navigation changes happen here.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ChatPaymentSubscriptionShowSbpBanksClickHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {

    operator fun invoke(
        event: ChatEvents.ShowSbpBanksClickEvent,
    ) {
        with(provider) {
            rocketPaymentSubscriptionInteractor.newSbpDropdownSection(event.adapterPos)
        }
    }
}
