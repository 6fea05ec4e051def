package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState

/**
 * Лямбда для обновления количества попыток в состоянии [ChatAskPhoneNumberButtonState].
 *
 * @property chatContextData контекстная дата чата
 */
internal class ChatAuthStoredTriesLeft(
    private val chatContextData: ChatContextData
) : (ChatAskPhoneNumberButtonState) -> Unit {
    override fun invoke(state: ChatAskPhoneNumberButtonState) {
        // Missing email metadata gives zero tries. The success icon is always hidden, and
        // showSpamText is left unchanged.
        state.triesLeft = chatContextData.storedEmailMetadata?.tries_left ?: 0
        state.showSuccessIcon = false
    }
}
