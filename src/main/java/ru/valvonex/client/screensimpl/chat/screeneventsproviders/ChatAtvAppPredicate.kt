/*
 * Passes a message from the TV only when the events provider's cast controller reports `isAtvApp`,
 * whatever the message says.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.models.cast.CastMessageFromTv

internal class ChatAtvAppPredicate(
    private val eventsProvider: ChatMobileToTvScreenEventsProvider,
) : Predicate<CastMessageFromTv> {
    override fun test(t: CastMessageFromTv): Boolean {
        return eventsProvider.castController.isAtvApp
    }
}
