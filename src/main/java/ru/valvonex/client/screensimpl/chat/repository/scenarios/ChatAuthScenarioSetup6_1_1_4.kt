/*
 * Copies the phone registration result into a left message: the result's title fills the title,
 * and its text fills the extra field.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

internal class ChatAuthScenarioSetup6_1_1_4(
    private val chatContextData: ChatContextData,
) : (ChatLeftMessageState) -> Unit {

    override fun invoke(state: ChatLeftMessageState) {
        state.title = chatContextData.registerPhoneResult.title
        state.extra = chatContextData.registerPhoneResult.text
    }
}
