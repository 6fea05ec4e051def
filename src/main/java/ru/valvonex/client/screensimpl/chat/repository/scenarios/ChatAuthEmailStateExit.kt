/*
 * Exit callback for the email input step that removes the contact bubbles when the step is left.
 * For CHANGE_FINISH_CODE_AUTH, it then keeps a snapped success message built from the second value
 * of the arguments.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Настройка выхода из состояния [ChatStateMachineRepository.State.INPUT_EMAIL]
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 * @property resourcesWrapper обертка на стринги
 */
internal class ChatAuthEmailStateExit(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (Event, Any?) -> Unit {
    override fun invoke(event: Event, arguments: Any?) {
        // These four events keep the bubbles; the error and exists events re-enter INPUT_EMAIL,
        // whose enter callback edits the bubbles still present.
        if (event != Event.EMAIL_OR_PHONE_INVALID
            && event != Event.NO_SMS_LEFT
            && event != Event.NO_CALL_LEFT
            && event != Event.CHANGE_INPUT_EMAIL_EXISTS
        ) {
            val userOperations: Array<ChatChangeAuthDataItemProvider.EnterContact> = arrayOf(
                ChatChangeAuthDataItemProvider.EnterContact.MESSAGE_SUCCESS,
                ChatChangeAuthDataItemProvider.EnterContact.MESSAGE_EXISTS,
                ChatChangeAuthDataItemProvider.EnterContact.FORM
            )

            chatItems.removeBubbles(*userOperations)

            if (event == Event.CHANGE_FINISH_CODE_AUTH) {
                // A safe cast: arguments that are not a Pair give null, which is passed to create
                // as the message data.
                val userData =
                    (arguments as? Pair<*, *>)?.second
                chatItems += userOperations[0]
                    .create(
                        resourcesWrapper,
                        userData
                    ).apply {
                        // The re-added success message is appended at the end of the list and
                        // marked snapped.
                        isSnapped = true
                    }
            }
        }
    }
}
