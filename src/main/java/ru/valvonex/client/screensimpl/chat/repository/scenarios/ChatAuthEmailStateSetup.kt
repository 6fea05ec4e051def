package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State

/**
 * Конфигурация состояния [ChatStateMachineRepository.State.INPUT_EMAIL]
 *
 * По ошибке "неверный email/телефон" [ChatStateMachineRepository.Event.EMAIL_OR_PHONE_INVALID]
 * или [ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL_EXISTS] остаемся в этом же состоянии,
 * по успешному коду [ChatStateMachineRepository.Event.REGISTER_CODE_VALID]/[ChatStateMachineRepository.Event.LOGIN_CODE_VALID]
 * переходим в состояния успешной регистрации/входа
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 * @property resourcesWrapper обертка на стринги
 * @property chatContextData контекстная дата чата, может отсутствовать
 * @property contextData контекстная дата с текущим сценарием
 */
internal class ChatAuthEmailStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatContextData: ChatContextData?,
    private val contextData: ChatContextData,
) : (ChatMachineState) -> Unit {
    /**
     * Wires this state's enter and exit handlers and its transitions. Self-transitions keep the
     * email form; the code-valid events leave the flow for the success states.
     */
    override fun invoke(state: ChatMachineState): Unit = with(state) {
        onEnter(ChatAuthEmailStateEnter(chatItems, resourcesWrapper, chatContextData, contextData))
        onExit(ChatAuthEmailStateExit(chatItems, resourcesWrapper))

        // Re-entering through INPUT_EMAIL makes the enter handler clear the whole chat and rebuild
        // the greeting.
        to(Event.INPUT_EMAIL, State.INPUT_EMAIL)
        to(Event.EMAIL_OTP, State.EMAIL_OTP)

        to(Event.LOGIN_VIA_EMAIL, State.LOGIN_VIA_EMAIL)
        to(Event.REGISTER_VIA_EMAIL, State.REGISTER_VIA_EMAIL)

        // A self-transition on an invalid contact. The exit handler skips this event, so the form
        // stays and only gets its error state.
        to(Event.EMAIL_OR_PHONE_INVALID, State.INPUT_EMAIL)
        // A valid registration code leads to REGISTER_VIA_PHONE_SUCCESSFUL, even from the email
        // state.
        to(Event.REGISTER_CODE_VALID, State.REGISTER_VIA_PHONE_SUCCESSFUL)
        to(Event.LOGIN_CODE_VALID, State.LOGIN_SUCCESSFUL)

        // A self-transition that keeps the form. The enter handler re-adds the success, exists and
        // form bubbles.
        to(Event.CHANGE_INPUT_EMAIL_EXISTS, State.INPUT_EMAIL)
        to(Event.CHANGE_FINISH_CODE_AUTH, State.CHANGE_FINISH_CODE_AUTH)
        to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL_REG, State.REGISTER_VIA_PHONE_SUCCESSFUL)
        to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL, State.LOGIN_SUCCESSFUL)
    }
}
