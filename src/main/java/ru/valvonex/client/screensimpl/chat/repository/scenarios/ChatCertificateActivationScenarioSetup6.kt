/*
 * Sets up the state that shows the amount error with a choice of payment methods. Invoked with a
 * ChatMachineState, it attaches Setup6Enter and Setup6Exit over the shared chatItems list, then
 * passes six event and state pairs to `to`. The two bubble kinds the enter handler appends are
 * exactly the kinds the exit handler asks removeBubbles to drop.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Появление сообщения о невозможности приминения сертификата и кнопками для перехода к привязке платежного метода.
 */
internal class ChatCertificateActivationScenarioSetup6(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override operator fun invoke(state: ChatMachineState) {
        with(state) {
            // Setup6Enter needs resources because it creates the bubbles it appends.
            onEnter(
                ChatCertificateActivationScenarioSetup6Enter(
                    chatItems = chatItems,
                    resources = resources
                )
            )
            // The exit handler gets only chatItems, since it removes bubbles and never creates
            // any.
            onExit(
                ChatCertificateActivationScenarioSetup6Exit(
                    chatItems = chatItems,
                )
            )

            // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD goes with
            // CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD. In this slot, Setup8 passes
            // AMOUNT_EXCEED with the existing bank card state instead.
            to(
                AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                CERTIFICATE_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
            )

            // Each SHOW_METHOD_NEW_ event here goes with the CERTIFICATE_LINK_ state that has the
            // same suffix, for example SHOW_METHOD_NEW_SBP with CERTIFICATE_LINK_SBP.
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

            // PAYMENT_PROCESSING and RETYPE_CERTIFICATE get the same pairings as in Setup5 and
            // Setup8.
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
