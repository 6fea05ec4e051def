/*
 * Sizes a code input by setting its element count to the code_length given in the chat context's
 * phone registration result.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState

internal class ChatAuthScenarioSetup6_1_1_6(
    private val chatContextData: ChatContextData,
) : (ChatCodeInputState) -> Unit {

    override fun invoke(state: ChatCodeInputState) {
        state.countElements = chatContextData.registerPhoneResult.code_length
    }
}
