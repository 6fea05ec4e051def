package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

/**
 * Конфигурация состояния [ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH]
 *
 * Переход в это же состояние возможен для очистки иконки успешного ввода кода через [ChatStateMachineRepository.Event.HIDE_SUCCESS_ICON]
 *
 * Возможные следующие состояния:
 * - [ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL]
 * - [ChatStateMachineRepository.State.LOGIN_SUCCESSFUL]
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 * @property resourcesWrapper обертка на стринги
 */
internal class ChatAuthCodeStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : (ChatMachineState) -> Unit {
    /**
     * Wires this state's enter and exit handlers. Tries-left updates, hiding the icon and code
     * errors re-enter this state; a confirmed code leaves it.
     */
    override fun invoke(state: ChatMachineState): Unit = with(state) {
        onEnter(ChatAuthCodeStateEnter(chatItems, resourcesWrapper))
        onExit(ChatAuthCodeStateExit(chatItems))

        // A self-transition used only to clear the success icon on the timer button.
        to(Event.HIDE_SUCCESS_ICON, State.CHANGE_FINISH_CODE_AUTH)
        to(Event.CHANGE_FINISH_CODE_AUTH, State.CHANGE_FINISH_CODE_AUTH)
        // Stays in this state so the enter handler can mark the code input as an error.
        to(Event.CHANGE_FINISH_CODE_AUTH_ERROR, State.CHANGE_FINISH_CODE_AUTH)
        to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL_REG, State.REGISTER_VIA_PHONE_SUCCESSFUL)
        to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL, State.LOGIN_SUCCESSFUL)
        to(Event.REGISTER_CODE_VALID, State.REGISTER_VIA_PHONE_SUCCESSFUL)
        to(Event.LOGIN_CODE_VALID, State.LOGIN_SUCCESSFUL)
    }
}
