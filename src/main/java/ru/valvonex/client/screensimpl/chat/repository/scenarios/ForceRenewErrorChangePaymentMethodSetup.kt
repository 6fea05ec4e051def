/*
 * Configures the force-renew error state for changing the payment method. It attaches enter and
 * exit handlers built around the shared chatItems list and maps five events to follow-up states.
 * Both a new-card choice and a payment process update lead to the same new-card state. The
 * choose-method target depends on the error type recorded in the current scenario. Because the
 * class is a function of ChatMachineState, an instance is applied to a state in order to configure
 * it.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.statemachine.State

/**
 * Сценарий смены платежных данных в форсированной ошибке.
 */
internal class ForceRenewErrorChangePaymentMethodSetup(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    /**
     * All configuration happens in this call, so the CHOOSE_PAYMENT_METHOD target is picked from
     * the scenario as it is now, not when the event arrives. For example, a forceRenewErrorInfo of
     * type AMOUNT_EXCEED selects FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD. A null info, or
     * any other type, selects FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD.
     */
    override fun invoke(changeState: ChatMachineState) {
        // The enter handler receives the list, the context and the resources.
        changeState.onEnter(
            ChatForceRenewErrorBankCardTransition(
                chatItems,
                contextData,
                resources,
            ),
        )

        // The exit handler receives only the list.
        changeState.onExit(ChatForceRenewErrorBankCardExit(chatItems))

        // смена на новую карту, в том числе при обновлении процесса оплаты
        changeState.to(
            ChatStateMachineRepository.Event.CHANGE_TO_NEW_BANK_CARD,
            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD,
        )

        changeState.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE,
            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_CHANGE_TO_NEW_BANK_CARD,
        )

        // выбор способа оплаты; при превышении суммы — отдельное состояние
        changeState.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            if ((contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod)
                    .forceRenewErrorInfo?.type == PaymentErrorInfo.Type.AMOUNT_EXCEED
            )
                ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
            else ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD,
        )

        // выбор способа оплаты после превышения суммы
        changeState.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
        )

        // оплата новой картой без выбора после превышения суммы
        changeState.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,
        )
    }
}
