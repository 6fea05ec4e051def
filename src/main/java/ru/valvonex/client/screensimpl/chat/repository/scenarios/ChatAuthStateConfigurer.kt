/*
 * Sets up the auth state: ChatAuthStateHandler becomes the enter hook, ChatAuthExitAction the exit
 * hook, and each auth event is paired with its target state. Both hooks share the same chatItems
 * list, so items the enter handler adds can be removed by the exit action when the state is left.
 * NO_SMS_LEFT, NO_CALL_LEFT and EMAIL_OR_PHONE_INVALID lead back to AUTH, and the exit action
 * leaves the items untouched for exactly those three events.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * currentScenario is passed in separately from contextData and only reaches the enter handler; the
 * exit action reads contextData.currentScenario instead.
 */
internal class ChatAuthStateConfigurer(
    private val chatItems: ArrayList<ChatItemState>,
    private val currentScenario: ChatContextData.ScenarioType,
    private val contextData: ChatContextData,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
    private val mChatContextData: ChatContextData?,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(
            ChatAuthStateHandler(
                chatItems = chatItems,
                currentScenario = currentScenario,
                contextData = contextData,
                resourcesWrapper = resourcesWrapper,
                chatAuthContextMessageInteractor = chatAuthContextMessageInteractor,
                mChatContextData = mChatContextData,
            )
        )
        // The exit action gets no currentScenario or interactor. It only needs the list,
        // contextData to choose the greeting, and resources for strings.
        state.onExit(
            ChatAuthExitAction(
                chatItems = chatItems,
                contextData = contextData,
                resourcesWrapper = resourcesWrapper,
            )
        )
        state.apply {
            to(Event.GO_TO_AUTH, ChatStateMachineRepository.State.AUTH)
            to(Event.EMAIL_OTP, ChatStateMachineRepository.State.EMAIL_OTP)
            to(Event.EMAIL_OTP, ChatStateMachineRepository.State.EMAIL_OTP)
            to(Event.LOGIN_VIA_EMAIL, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
            to(Event.AUTH_VIA_PHONE, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
            // Running out of SMS or call attempts, or an invalid email or phone, returns to AUTH
            // instead of moving forward.
            to(Event.NO_SMS_LEFT, ChatStateMachineRepository.State.AUTH)
            to(Event.NO_CALL_LEFT, ChatStateMachineRepository.State.AUTH)
            to(Event.REGISTER_VIA_EMAIL, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            to(Event.EMAIL_OR_PHONE_INVALID, ChatStateMachineRepository.State.AUTH)
            to(Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
            to(Event.ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
            // ASK_CODE_LOGIN and RETYPE_CODE_LOGIN share the same password prompt target.
            to(Event.RETYPE_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
            to(Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
            to(Event.INPUT_EMAIL, ChatStateMachineRepository.State.INPUT_EMAIL)
            to(Event.SHOW_SHARING_WARNING, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING)
        }
    }
}
