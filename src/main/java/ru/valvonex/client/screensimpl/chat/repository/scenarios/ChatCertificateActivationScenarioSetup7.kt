/*
 * Sets up the state that shows the amount error with a bank card input form. Invoked with a
 * ChatMachineState, it attaches only an enter handler, Setup7Enter, which gets chatItems,
 * resources and the nullable chatContextData. It then passes four event and state pairs to `to`.
 * Unlike Setup5, Setup6 and Setup8, it attaches no onExit handler, so nothing here removes the
 * items its enter handler appends.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Появление сообщения о невозможности приминения сертификата.
 */
internal class ChatCertificateActivationScenarioSetup7(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
    private val chatContextData: ChatContextData?
) : (ChatMachineState) -> Unit {

    override operator fun invoke(state: ChatMachineState) {
        with(state) {
            // chatContextData may be null. In that case Setup7Enter falls back to the certificate
            // agreements message.
            onEnter(
                ChatCertificateActivationScenarioSetup7Enter(
                    chatItems = chatItems,
                    resources = resources,
                    chatContextData = chatContextData
                )
            )

            to(
                AMOUNT_EXCEED_LINK_BANK_CARD,
                CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
            )

            // PAYMENT_PROCESS_UPDATE goes with the same CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
            // state as AMOUNT_EXCEED_LINK_BANK_CARD above.
            to(
                PAYMENT_PROCESS_UPDATE,
                CERTIFICATE_AMOUNT_EXCEED_LINK_BANK_CARD
            )

            to(
                RETYPE_CERTIFICATE,
                CERTIFICATE_ACTIVATION
            )

            to(
                PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )
        }
    }
}
