/*
 * Declares the certificate-activation states of the chat state machine, whose callbacks rewrite
 * the shared chatItems list that holds the chat's bubbles. Entering ACTIVATE_CERTIFICATE rebuilds
 * the list as a start message plus an input bubble. Leaving it collapses those into a compact
 * empty bubble and a snapped back-button message. The success and error states each replace the
 * whole list with one result bubble. setup only declares states and transitions, so it must run
 * while the DSL is being built.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatAddCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateItemProvider.Certificate
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.screenchat.R
import ru.valvonex.statemachine.StateMachineDSL

object ChatActivateCertificateScenario {

    fun setup(
        stateMachineDSL: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper
    ) {
        stateMachineDSL
            .state(ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE) {
                // Clearing first means a return through RETYPE_CERTIFICATE starts from these two
                // bubbles rather than appending to the error bubble. The previous state goes to
                // the INPUT bubble.
                onEnter { _, prevState, isLowNetwork ->
                    chatItems.clear()
                    chatItems.add(
                        Certificate.START_MESSAGE.create(
                            resourcesWrapper,
                            R.string.chat_certificate_context
                        )
                    )
                    chatItems.add(Certificate.INPUT.create(resourcesWrapper, prevState))
                }
                // Exit runs for every outgoing event declared below, so this rewrite happens
                // whichever way the user leaves.
                onExit { _, data ->
                    // Replace the start message with a compact empty bubble
                    chatItems.removeBubbles(Certificate.START_MESSAGE)
                    chatItems.add(
                        Certificate.START_MESSAGE.create(
                            resourcesWrapper,
                            ru.valvonex.appivicore.R.string.empty_string
                        ).apply { isCompact = true }
                    )
                    chatItems.removeBubbles(Certificate.INPUT)
                    // A UrlWebviewCert payload yields its cert field and a String is used as is.
                    // Any other payload, null included, gives a back-button message built with
                    // null.
                    val cert = if (data is ChatAddCardInteractor.UrlWebviewCert) {
                        data.cert
                    } else if (data is String) {
                        data
                    } else {
                        null
                    }
                    chatItems.add(
                        Certificate.MESSAGE_WITH_BACK_BUTTON.create(
                            resourcesWrapper,
                            cert
                        ).apply { isSnapped = true }
                    )
                }
                // Four events leave this state: AUTH, CERTIFICATE_ACTIVATED, CERTIFICATE_FAILED
                // and ADD_CARD.
                to(ChatStateMachineRepository.Event.AUTH, ChatStateMachineRepository.State.AUTH)
                to(
                    ChatStateMachineRepository.Event.CERTIFICATE_ACTIVATED,
                    ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_SUCCESSFUL
                )
                to(
                    ChatStateMachineRepository.Event.CERTIFICATE_FAILED,
                    ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_ERROR
                )
                to(
                    ChatStateMachineRepository.Event.ADD_CARD,
                    ChatStateMachineRepository.State.ADD_CARD
                )
            }
            .state(ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_SUCCESSFUL) {
                // The payload handed to the transition reaches the result bubble as cert. The
                // clear also drops the bubbles added on exit above.
                onEnter { _, cert, _ ->
                    chatItems.clear()
                    chatItems.add(
                        Certificate.SUCCESS_RESULT.create(
                            resourcesWrapper,
                            cert
                        )
                    )
                }
            }
            .state(ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_ERROR) {
                onEnter { _, cert, _ ->
                    chatItems.clear()
                    chatItems.add(
                        Certificate.ERROR_RESULT.create(
                            resourcesWrapper,
                            cert
                        )
                    )
                }
                // RETYPE_CERTIFICATE is the only transition declared out of the error state. The
                // success state declares none.
                to(
                    ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
                    ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE
                )
            }
    }
}
