/*
 * Sets up the payment-progress state. Its enter handler shows a processing bubble and its exit
 * handler takes it away again. From here the chat can go to the payment loader, return to method
 * selection, or return to certificate entry.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

// Отображение процесса оплаты
internal class ChatCertificateActivationSetup4(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {

        // Both handlers share the same chatItems list. The exit handler relies on finding the
        // items the enter handler appended.
        state.onEnter(ChatCertificateActivationSetup4Enter(chatItems, resources))
        state.onExit(ChatCertificateActivationSetup4Exit(chatItems, resources))

        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
            ChatStateMachineRepository.State.PAYMENT_LOADER
        )

        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CERTIFICATE_CHOOSE_PAYMENT_METHOD
        )

        state.to(
            ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
            ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
        )
    }
}
