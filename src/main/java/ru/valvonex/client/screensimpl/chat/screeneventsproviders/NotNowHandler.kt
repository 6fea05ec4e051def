/*
 * Reports the not-now click to the rocket payment subscription interactor, then forwards the same
 * event to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class NotNowHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.NotNowEvent) {
        provider.rocketPaymentSubscriptionInteractor.notNowButtonClick()
        provider.navigatorInteractor.doBusinessLogic(event)
    }
}
