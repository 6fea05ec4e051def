/*
 * Reacts to a prolongation-subscription event by navigating to the subscription screen inside a
 * single navigator transaction; the event's contents are not used.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ProlongationSubscriptionEventHandler(
    private val provider: ChatDeleteAccountScreenEventsProvider,
) : suspend (ChatEvents.DeleteAccountProlongationSubscriptionEvent) -> Unit {

    override suspend fun invoke(value: ChatEvents.DeleteAccountProlongationSubscriptionEvent) {
        provider.navigator.doInOneTransaction { it.goToSubscriptionScreen() }
    }
}
