/*
 * Exit callback for the code-entry step that trims its bubbles when the email-confirm login event
 * leaves it.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Настройка выхода из состояния [ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH]
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 */
internal class ChatAuthCodeStateExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (Event, Any?) -> Unit {
    override fun invoke(event: Event, arguments: Any?) {
        // Only CHANGE_FINISH_CODE_CONFIRM_EMAIL removes bubbles; every other event, the _REG
        // variant included, leaves the list as it is.
        if (event == Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL) {
            val codes: Array<ChatChangeAuthDataItemProvider.EnterCode> = arrayOf(
                ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT,
                ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON
            )

            // The code input and timer button are removed, while the MESSAGE_CHANGE bubble added
            // on entry stays in the chat.
            chatItems.removeBubbles(*codes)
        }
    }
}
