/*
 * Sets up the chat state where the user picks a payment method. It attaches enter and exit
 * handlers that share one chat item list and one resources object. It then maps each new-method
 * event to the state that links that method, and maps RETYPE_CERTIFICATE back to certificate
 * activation.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

// Ожидание выбора метода оплаты
internal class ChatCertificateActivationSetup2(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    /**
     * Handlers are registered first. After that, each to() call pairs one event with the state it
     * leads to.
     */
    override fun invoke(state: ChatMachineState) {
        state.onEnter(CertificateChoosePaymentMethodEnter(chatItems, resources))
        state.onExit(CertificateChoosePaymentMethodExit(chatItems, resources))

        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
            ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
        )

        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
            ChatStateMachineRepository.State.CERTIFICATE_LINK_SBERPAY
        )

        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
            ChatStateMachineRepository.State.CERTIFICATE_LINK_SBP
        )

        // This lets the user go back and enter the certificate again instead of choosing a method.
        state.to(
            ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
            ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
        )
    }
}
