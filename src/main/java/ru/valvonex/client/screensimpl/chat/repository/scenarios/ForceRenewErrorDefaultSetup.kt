/*
 * Configures the default force-renew error state. Entering it appends a card summary, a buy button
 * and a payment agreements message to the shared chatItems list, and leaving it removes those
 * three kinds of bubbles. Its transitions lead to method choice, to amount-exceed method choice,
 * or to a CVV request for the existing card. The scenario is read from contextData at two points:
 * when the state is entered, and when invoke builds the transitions.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.statemachine.State

/**
 * Сценарий для ошибки форс реня.
 */
internal class ForceRenewErrorDefaultSetup(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    /**
     * The CHOOSE_PAYMENT_METHOD target is fixed during this call. An AMOUNT_EXCEED error type
     * picks the amount-exceed choice state, and anything else, including a null error info, picks
     * the default-error one.
     */
    override fun invoke(changeState: ChatMachineState) {
        // The scenario is cast inside the handler, so the card item reflects the payment option
        // current at entry time, not at setup.
        changeState.onEnter { _, _, _ ->

            val scenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod

            // EXISTING_CARD receives a pair. Its first value is the account of the current payment
            // option, or null when there is no option; its second is whether choosing another
            // method is enabled.
            val existingCardItem = ChatPaymentItemProvider.Payment
                .EXISTING_CARD
                .create(
                    resources,
                    scenario.currentPaymentOption?.payment_system_account to scenario.chooseAnotherMethodEnabled,
                )

            // The list is not cleared, so these items go after whatever it already holds, in the
            // order card, button, agreements.
            chatItems.add(existingCardItem)
            chatItems.add(
                ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON.create(resources, null),
            )
            chatItems.add(
                ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null),
            )
        }

        // The three types removed here are exactly the three added by the enter handler.
        changeState.onExit { _, _ ->
            removeBubbles(
                chatItems = chatItems,
                types = arrayOf(
                    ChatPaymentItemProvider.Payment.EXISTING_CARD,
                    ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON,
                    ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE,
                ),
            )
        }

        // выбор способа оплаты; при превышении суммы — отдельное состояние
        changeState.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            if (
                (contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod)
                    .forceRenewErrorInfo?.type == PaymentErrorInfo.Type.AMOUNT_EXCEED
            ) ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
            else ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD,
        )

        // выбор способа оплаты после превышения суммы
        changeState.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD,
        )

        // CVV_NEEDED leads to the state that asks for the CVV of the existing bank card shown on
        // entry.
        changeState.to(
            ChatStateMachineRepository.Event.CVV_NEEDED,
            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_ASK_CVV_FOR_EXISTING_BANK_CARD,
        )
    }
}
