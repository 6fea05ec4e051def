/*
 * Builds the chat state for switching payment to a bank card already on file. On entry it reads
 * the current ChangePaymentMethod scenario from contextData and appends four items to chatItems: a
 * header, the existing-card bubble, one action button and the agreements message. The scenario
 * flags decide which header and which button appear. The exit hook passes every variant either
 * branch could add to removeBubbles, so it does not need to know which flags were set. Four events
 * are paired with follow-up states, one of them a CVV request.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 *  Смена способа оплаты на существующую банковскую карту.
 */
internal class ChatChangePaymentMethodScenarioSetup12(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // Precondition: contextData must be non-null and its currentScenario must be a
        // ChangePaymentMethod, otherwise the cast on the next line throws before any item is
        // added. The entry lambda ignores all three of its arguments.
        state.onEnter { _, _, _ ->
            val scenario = contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
            // When chooseAnotherMethodEnabled is true, the collapsed header is created with a null
            // argument. Otherwise the full header gets the purchase option title, falling back to
            // an empty string when the option or the title is null.
            chatItems.add(
                if (scenario.chooseAnotherMethodEnabled) {
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED.create(
                        resources,
                        null
                    )
                } else {
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE.create(
                        resources, scenario.purchaseOption?.object_title ?: ""
                    )
                }
            )
            // The card bubble receives a Pair of the current payment account and the same
            // chooseAnotherMethodEnabled flag. The account is null when there is no current
            // payment option.
            chatItems.add(
                ChatPaymentItemProvider.Payment.EXISTING_CARD.create(
                    resources, scenario.currentPaymentOption?.payment_system_account to scenario.chooseAnotherMethodEnabled
                )
            )
            // Exactly one button is added: renewals get the buy-from-card button and all other
            // scenarios get the bind-card button.
            if (scenario.isRenew) {
                chatItems.add(ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON.create(resources, null))
            } else {
                chatItems.add(
                    ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BIND_CARD_BUTTON.create(resources, null)
                )
            }
            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE.create(resources, null))
        }
        // Cleanup runs for every exit event and lists both header variants and both buttons, so it
        // covers every flag combination used on entry.
        state.onExit { _, _ ->
            chatItems.removeBubbles(
                ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE,
                ChatChangePaymentMethodItemProvider.ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BIND_CARD_BUTTON
            )
            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.EXISTING_CARD,
                ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON,
                ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
        }
        state.to(ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_BANK_CARD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
        // A CVV request is paired with the state that asks for the existing card's code.
        state.to(ChatStateMachineRepository.Event.CVV_NEEDED, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_ASK_CVV_FOR_EXISTING_BANK_CARD)
    }
}
