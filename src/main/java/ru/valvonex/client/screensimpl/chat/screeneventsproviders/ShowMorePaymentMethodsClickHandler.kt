/*
 * Two click handlers report a tap on the show-more-payment-methods button, one for each scenario
 * provider, and neither reads the event. The first builds the rocket click itself with the
 * show_more tag and the current page, while the second delegates to the subscription interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ShowMorePaymentMethodsClickHandler(private val provider: ChatChangePaymentMethodScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.ShowMorePaymentMethodsClickEvent) {
        // The spread passes the single page as the vararg argument.
        provider.rocketInteractor.rocket.click(
            RocketUiFactory.otherButton(SHOW_MORE_BUTTON_TAG),
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(provider.rocketInteractor.providePage())
        )
    }

    private companion object {
        const val SHOW_MORE_BUTTON_TAG = "show_more"
    }

}

class ShowMorePaymentMethodsClickHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.ShowMorePaymentMethodsClickEvent) {
        provider.rocketPaymentSubscriptionInteractor.showMorePaymentsMethodsButtonClick()
    }
}
