/*
 * Configures the CVV state by attaching its Enter and Exit handlers around the shared chatItems
 * list and pairing two events with target states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.statemachine.State

internal class ForceRenewErrorCvvStateSetup(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ForceRenewErrorCvvStateEnter(chatItems, resources))
        state.onExit(ForceRenewErrorCvvStateExit(chatItems))
        // The CHOOSE_PAYMENT_METHOD target is fixed while this setup runs: an AMOUNT_EXCEED error
        // type selects the amount-exceed choose-method state, while any other type, including null
        // when forceRenewErrorInfo is absent, selects the default-error one.
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            when ((contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod).forceRenewErrorInfo?.type) {
                PaymentErrorInfo.Type.AMOUNT_EXCEED -> ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
                else -> ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD
            },
        )
        // CVV_NEEDED leads to the state that asks for the CVV of an existing bank card.
        state.to(
            ChatStateMachineRepository.Event.CVV_NEEDED,
            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD
        )
    }
}
