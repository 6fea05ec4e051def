/*
 * Sets a left message's title from the phone registration result's message field and leaves the
 * message's other fields as they were.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

internal class ChatAuthScenarioSetup6_1_1_5(
    private val chatContextData: ChatContextData,
) : (ChatLeftMessageState) -> Unit {

    override fun invoke(state: ChatLeftMessageState) {
        state.title = chatContextData.registerPhoneResult.message
    }
}
