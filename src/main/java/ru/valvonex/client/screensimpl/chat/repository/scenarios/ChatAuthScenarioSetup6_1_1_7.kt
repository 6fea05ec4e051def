/*
 * Copies tries_left from the chat context's phone registration result into the triesLeft field of
 * a phone-number button state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState

internal class ChatAuthScenarioSetup6_1_1_7(
    private val chatContextData: ChatContextData,
) : (ChatAskPhoneNumberButtonState) -> Unit {

    override fun invoke(state: ChatAskPhoneNumberButtonState) {
        state.triesLeft = chatContextData.registerPhoneResult.tries_left
    }
}
