/*
 * Builds and updates the chat bubbles of the code-entry step for changing auth data, acting as the
 * enter callback that ChatAuthCodeStateSetup registers. With shouldTransit false it appends a
 * message, a focused code input and a timer button to the shared chatItems list. With it true it
 * edits those bubbles in place, by event, through the setDefaultState, setErrorState and
 * updateChatItem extensions and small state lambdas.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.setDefaultState
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Настройка входа в состояние [ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH]
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 * @property resourcesWrapper обертка на стринги
 */
internal class ChatAuthCodeStateEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : (Event, Any?, Boolean) -> Unit {
    override fun invoke(event: Event, arguments: Any?, shouldTransit: Boolean): Unit = with(chatItems) {
        when (shouldTransit) {
            false -> {
                // Precondition: arguments must be a Pair; its second value goes to the message
                // bubble and its first to the timer button, each paired with true.
                val userData = arguments as Pair<Int, String>
                val userOperations: Array<ChatChangeAuthDataItemProvider.EnterCode> = arrayOf(
                    ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_CHANGE,
                    ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT,
                    ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON,
                )

                val items: List<ChatItemState> = listOf(
                    userOperations[0].create(
                        resourcesWrapper,
                        userData.second to true
                    ),
                    userOperations[1].create(
                        resourcesWrapper,
                        null
                    ).apply {
                        isFocused = true
                    },
                    userOperations[2].create(
                        resourcesWrapper,
                        userData.first to true
                    ),
                )

                addAll(items)
            }
            else -> when (event) {
                Event.HIDE_SUCCESS_ICON -> {
                    val userOperation = ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON

                    // The timer button is reset to its default state before the lambda hides its
                    // success icon.
                    setDefaultState(userOperation)

                    updateChatItem(
                        userOperation,
                        ChatAuthResetSuccessIcon()
                    )
                }
                // Only the code input is marked as an error; the message and timer button stay as
                // they are.
                Event.CHANGE_FINISH_CODE_AUTH_ERROR -> setErrorState(
                    ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT
                )
                else -> arguments?.let {
                    // Reached by any other event with non-null arguments; null arguments leave the
                    // list unchanged. For example, arguments 3 to "text" set the button's
                    // triesLeft to 3 and turn on its success icon and spam text.
                    val userData = arguments as Pair<Int, String>
                    val userOperation = ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON

                    setDefaultState(userOperation)

                    updateChatItem(
                        userOperation,
                        ChatAuthTriesLeftUpdate(userData)
                    )
                }
            }
        }
    }
}
