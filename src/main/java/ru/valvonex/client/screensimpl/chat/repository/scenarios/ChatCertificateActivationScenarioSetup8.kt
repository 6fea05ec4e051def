/*
 * Sets up the state where the amount error names an already linked bank card and offers other
 * payment methods. Invoked with a ChatMachineState, it attaches Setup8Enter and Setup8Exit over
 * the shared chatItems list, then passes six event and state pairs to `to`. The enter handler
 * appends three items, and the exit handler names all three kinds for removal.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Появление сообщения о невозможности приминения сертификата с номером привязанной карты и кнопками для перехода к привязке платежного метода.
 */
internal class ChatCertificateActivationScenarioSetup8(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override operator fun invoke(state: ChatMachineState) {
        with(state) {
            // Setup8Enter gets resources because it creates all three items it appends.
            onEnter(
                ChatCertificateActivationScenarioSetup8Enter(
                    chatItems = chatItems,
                    resources = resources
                )
            )
            // Only chatItems is given to the exit handler, since it creates no items.
            onExit(
                ChatCertificateActivationScenarioSetup8Exit(
                    chatItems = chatItems,
                )
            )

            // AMOUNT_EXCEED goes with CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD. The other five
            // pairings below are the same as in Setup6.
            to(
                AMOUNT_EXCEED,
                CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD
            )

            // Each SHOW_METHOD_NEW_ event here goes with the CERTIFICATE_LINK_ state that has the
            // same suffix.
            to(
                SHOW_METHOD_NEW_BANK_CARD,
                CERTIFICATE_LINK_BANK_CARD
            )

            to(
                SHOW_METHOD_NEW_SBERPAY,
                CERTIFICATE_LINK_SBERPAY
            )

            to(
                SHOW_METHOD_NEW_SBP,
                CERTIFICATE_LINK_SBP
            )

            // PAYMENT_PROCESSING with PAYMENT_LOADER appears in every setup in this package.
            to(
                PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )

            to(
                RETYPE_CERTIFICATE,
                CERTIFICATE_ACTIVATION
            )
        }
    }
}
