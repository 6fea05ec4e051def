/*
 * Sets up the card-linking step, where card details are entered in a web view. The enter handler
 * also gets the nullable chat context so it can choose the agreements text. Transitions lead to
 * the amount-exceeded states, the payment loader, method selection and certificate entry.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

// Обработка привязки карты через WebView
internal class ChatCertificateActivationSetup3(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
    private val chatContextData: ChatContextData?,
) : (ChatMachineState) -> Unit {

    /**
     * The enter and exit handlers get the same chatItems list. Whatever the enter handler appends,
     * the exit handler can find and remove.
     */
    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatCertificateActivationSetup3Enter(chatItems, resources, chatContextData))
        state.onExit(ChatCertificateActivationSetup3Exit(chatItems, resources))

        // PAYMENT_PROCESS_UPDATE and SHOW_METHOD_NEW_BANK_CARD both lead to
        // CERTIFICATE_LINK_BANK_CARD. The exit handler returns early on exactly these two events,
        // so the card form stays in place.
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE,
            ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
        )

        state.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
            ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
        )

        state.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
        )

        state.to(
            ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
            ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
        )

        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
            ChatStateMachineRepository.State.PAYMENT_LOADER
        )

        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CERTIFICATE_CHOOSE_PAYMENT_METHOD
        )

        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
            ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
        )
    }
}
