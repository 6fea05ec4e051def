package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ShowMorePaymentMethodsClickHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    /**
     * Only reports the click. There is no navigation or state change here.
     */
    suspend operator fun invoke(event: ChatEvents.ShowMorePaymentMethodsClickEvent) {
        provider.rocketPaymentSubscriptionInteractor.showMorePaymentsMethodsButtonClick()
    }
}
