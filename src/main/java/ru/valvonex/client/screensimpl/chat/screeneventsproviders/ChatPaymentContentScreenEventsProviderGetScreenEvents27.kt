/*
 * Reacts to a click on the show-more payment methods control by sending only the
 * buttonShowMoreClick rocket event; it changes no scenario state and fires nothing through the
 * presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ChatPaymentContentScreenEventsProviderGetScreenEvents27(
    private val provider: ChatPaymentContentScreenEventsProvider
) : ChatScreenEventReaction<ChatEvents.ShowMorePaymentMethodsClickEvent> {

    override suspend fun invoke(event: ChatEvents.ShowMorePaymentMethodsClickEvent) {
        provider.rocketPaymentContentInteractor.run {
            buttonShowMoreClick()
        }
    }
}
