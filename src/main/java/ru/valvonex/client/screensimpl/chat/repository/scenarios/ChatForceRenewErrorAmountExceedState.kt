/*
 * Configures the amount-exceed force-renew error state on a state machine builder. It attaches
 * enter and exit handlers that share one chat item list, then maps four events to target states.
 * The handlers and the transition target all read the same context data, so it must carry a
 * ChangePaymentMethod scenario.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

internal class ChatForceRenewErrorAmountExceedState(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit {
    override fun invoke(it: ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        it.onEnter(
            ChatForceRenewErrorAmountExceedEnter(
                contextData,
                chatItems,
                resources
            )
        )
        it.onExit(
            ChatForceRenewErrorAmountExceedExit(
                chatItems
            )
        )
        // The target is chosen once, when this configuration runs, not when the event fires: an
        // error info of type AMOUNT_EXCEED leads to the amount-exceed choose-method state,
        // anything else, including a null error info, to the default-error one.
        it.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            if ((contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod).forceRenewErrorInfo?.type == PaymentErrorInfo.Type.AMOUNT_EXCEED)
                ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
            else
                ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD
        )
        it.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD
        )
        it.to(
            ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD
        )
        it.to(
            ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP
        )
    }
}
