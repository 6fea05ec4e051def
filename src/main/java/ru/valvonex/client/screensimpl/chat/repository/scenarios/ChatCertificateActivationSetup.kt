/*
 * Wires one state of the chat state machine. Its enter handler adds a payment error bubble and a
 * payment method choice bubble. Its exit handler removes those same two kinds. Five events lead
 * out of the state. Both handlers are given the same chatItems list, so the bubbles added on entry
 * are the ones found and removed on exit.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor.CertificatePayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatCertificateActivationSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State, Event>, Unit> {

    /**
     * The handlers are built once, when the state is set up, and keep the chatItems reference.
     * Each later entry or exit therefore edits that shared list as it stands at that moment.
     */
    override fun invoke(state: State<ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State, Event>) {
        with(state) {
            onEnter(
                ChatCertificateActivationOnEnter(
                    chatItems = chatItems,
                    resources = resources
                )
            )

            onExit(
                ChatCertificateActivationOnExit(
                    chatItems = chatItems
                )
            )

            // Each of the three SHOW_METHOD_NEW_* events maps to its matching CERTIFICATE_LINK_*
            // state, one for each new payment method the user can pick from the choice bubble.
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

            // PAYMENT_PROCESSING goes to the loader state rather than to a link state.
            to(
                PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )

            // RETYPE_CERTIFICATE leads to CERTIFICATE_ACTIVATION, so the user can enter the
            // certificate again.
            to(
                RETYPE_CERTIFICATE,
                CERTIFICATE_ACTIVATION
            )
        }
    }
}
