/*
 * Configures the existing-card state: it attaches its Enter and Exit handlers, which share
 * chatItems and contextData, and pairs two events with target states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.statemachine.State

internal class ForceRenewErrorExistingCardStateSetup(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ForceRenewErrorExistingCardStateEnter(contextData, chatItems, resources))
        state.onExit(ForceRenewErrorExistingCardStateExit(chatItems))
        // The choose-method target is computed once at setup from the scenario's error type.
        // AMOUNT_EXCEED picks the amount-exceed state, and anything else, or a missing
        // forceRenewErrorInfo, picks the default-error state. The cast throws unless contextData
        // holds a ChangePaymentMethod scenario.
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            when ((contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod).forceRenewErrorInfo?.type) {
                PaymentErrorInfo.Type.AMOUNT_EXCEED -> ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
                else -> ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD
            },
        )
        // AMOUNT_EXCEED goes to the change-payment-method amount-exceed state, not to a
        // force-renew one.
        state.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
        )
    }
}
