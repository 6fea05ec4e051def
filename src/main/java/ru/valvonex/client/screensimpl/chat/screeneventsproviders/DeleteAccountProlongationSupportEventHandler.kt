/*
 * Handles the prolongation-support event in the delete-account flow by closing the current
 * fragment through the provider's navigator.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class DeleteAccountProlongationSupportEventHandler(private val provider: ChatDeleteAccountScreenEventsProvider) :
    suspend (ChatEvents.DeleteAccountProlongationSupportEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.DeleteAccountProlongationSupportEvent) {
        provider.navigator.closeCurrentFragment()
    }
}
