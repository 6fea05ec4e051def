/*
 * Handles the delete-account cancel event by closing the current fragment through the provider's
 * navigator, ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountCancelEventHandler(private val provider: ChatDeleteAccountScreenEventsProvider) : suspend (ChatEvents.DeleteAccountCancelEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.DeleteAccountCancelEvent) {
        provider.navigator.closeCurrentFragment()
    }
}
