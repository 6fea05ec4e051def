/*
 * Handles the delete-account success event by closing the current fragment through the provider's
 * navigator, ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountSuccessEventHandler(private val provider: ChatDeleteAccountScreenEventsProvider) :
    suspend (ChatEvents.DeleteAccountSuccessEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.DeleteAccountSuccessEvent) {
        provider.navigator.closeCurrentFragment()
    }
}
