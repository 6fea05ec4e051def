package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class OpenNotificationsSettingsHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.OpenNotificationsSettingsEvent) {
        provider.rocketPaymentSubscriptionInteractor.notificationsSettingsButtonClick()
        // The flag is set before navigating, so it is already true when the navigator handles the
        // event.
        provider.superVpkController.skipSvpk.set(true)
        provider.navigatorInteractor.doBusinessLogic(event)
    }
}
