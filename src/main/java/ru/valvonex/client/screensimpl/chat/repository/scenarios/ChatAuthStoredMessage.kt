/*
 * Update lambda that copies the stored email metadata's title and text into a left-message bubble.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

/**
 * Кладем в стейт [ChatLeftMessageState] текст/заголовок.
 *
 * @property chatContextData контекстная дата чата
 */
internal class ChatAuthStoredMessage(
    private val chatContextData: ChatContextData
) : (ChatLeftMessageState) -> Unit {
    override fun invoke(state: ChatLeftMessageState) {
        // A missing metadata object or field falls back to an empty string rather than null.
        state.title = chatContextData.storedEmailMetadata?.title.orEmpty()
        state.extra = chatContextData.storedEmailMetadata?.text.orEmpty()
    }
}
