/*
 * On a reload-code event, makes a random UUID token, stores it in the chat context and sends it to
 * the TV to update the code.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class CrossPlatformTokenUpdater(
    private val chatContextData: ChatContextData,
    private val provider: ChatMobileToTvScreenEventsProvider
) {
    @OptIn(ExperimentalUuidApi::class)
    suspend operator fun invoke(event: ChatEvents.TvSearchReloadCodeEvent) {
        // Stored before sending, so CastMessageFromTvConsumer reads this new token on the next
        // ready message.
        val token = Uuid.random().toString()
        chatContextData.storedCrossPlatformToken = token
        provider.castController.sendMessageForUpdateCode(token)
    }
}
