/*
 * Sets up one state of the certificate activation chat flow. Invoked with a ChatMachineState, it
 * attaches an enter handler and an exit handler, then passes five event and state pairs to `to`.
 * Both handlers get the same chatItems list and resources. The list is shared by reference, so the
 * exit handler edits whatever the enter handler appended.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_PROCESSING
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHECK_ERROR_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CERTIFICATE_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_LOADER
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Implements a function of ChatMachineState, so a caller can apply it to a state object like a
 * lambda.
 */
internal class ChatCertificateActivationScenarioSetup5(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override operator fun invoke(state: ChatMachineState) {
        // with(state) makes onEnter, onExit and to calls below run on the given state object.
        with(state) {
            onEnter(
                ChatCertificateActivationSetup5Enter(
                    chatItems = chatItems,
                    resources = resources
                )
            )
            onExit(
                ChatCertificateActivationScenarioSetup5Exit(
                    chatItems = chatItems,
                    resources = resources
                )
            )

            // Each to call passes one Event value and one State value. Here PAYMENT_PROCESSING
            // goes with PAYMENT_LOADER.
            to(
                PAYMENT_PROCESSING,
                PAYMENT_LOADER
            )

            to(
                CHOOSE_PAYMENT_METHOD,
                CERTIFICATE_CHOOSE_PAYMENT_METHOD
            )

            to(
                CHECK_ERROR_WITHOUT_CHOICE,
                CERTIFICATE_CHECK_ERROR_LINK_SBP
            )

            to(
                CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
            )

            // RETYPE_CERTIFICATE goes with CERTIFICATE_ACTIVATION, the same pairing that Setup6,
            // Setup7 and Setup8 use.
            to(
                RETYPE_CERTIFICATE,
                CERTIFICATE_ACTIVATION
            )
        }
    }
}
