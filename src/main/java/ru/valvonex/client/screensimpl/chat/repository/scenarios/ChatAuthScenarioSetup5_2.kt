/*
 * Exit handler for the email registration state: depending on the event that leaves the state, it
 * strips registration items from the shared chat list. BACK clears every Default and RegisterEmail
 * item type. PASSWORD_VALID and EMAIL_OTP remove only the form, its message, the continue button
 * and the switch item, and PASSWORD_VALID first updates the message with button. Any other event,
 * or a null one, leaves the list unchanged.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.BACK
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.EMAIL_OTP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_VALID
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider.Default
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider.RegisterEmail
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAuthScenarioSetup5_2(
    private val chatItems: ArrayList<ChatItemState>,
) : (Event?, Any?) -> Unit {

    override fun invoke(event: Event?, payload: Any?) {
        when (event) {
            BACK           -> {
                Default.values().forEach { chatItems.removeBubbles(it) }
                RegisterEmail.values().forEach { chatItems.removeBubbles(it) }
            }
            PASSWORD_VALID -> {
                // Runs before the removals and turns off the back button on that message through
                // ChatAuthScenarioSetup5_2_1.
                chatItems.updateChatItem(RegisterEmail.MESSAGE_WITH_BUTTON, ChatAuthScenarioSetup5_2_1)
                chatItems.removeBubbles(RegisterEmail.CONTINUE_BUTTON)
                chatItems.removeBubbles(RegisterEmail.MESSAGE)
                chatItems.removeBubbles(RegisterEmail.FORM)
                chatItems.removeBubbles(RegisterEmail.SWITCH_TO_NEXT_METHOD)
            }
            // Same removals as PASSWORD_VALID, but the message with button is left untouched.
            EMAIL_OTP      -> {
                chatItems.removeBubbles(RegisterEmail.CONTINUE_BUTTON)
                chatItems.removeBubbles(RegisterEmail.MESSAGE)
                chatItems.removeBubbles(RegisterEmail.FORM)
                chatItems.removeBubbles(RegisterEmail.SWITCH_TO_NEXT_METHOD)
            }
            else           -> Unit
        }
    }
}
