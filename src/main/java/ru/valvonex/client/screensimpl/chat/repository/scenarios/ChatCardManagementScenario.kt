/*
 * Defines the card-management part of the chat state machine: which chat items to show when
 * entering the add-card, success and error states, and which events lead where. Every `onEnter`
 * handler edits the one `list` passed to `setup` in place, so each state builds on whatever
 * earlier states left in it. Success states wipe the list, while the add-card and error states
 * only strip card-management bubbles before appending their own items.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatChangeCardInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCardManagementItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCertificateActivationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkBankCardItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatCardManagementScenario {

    /**
     * Extension on the DSL, so it must be called inside a state machine definition; `list` and
     * `resources` are captured by every handler below.
     */
    @JvmStatic
    fun StateMachineDSL<State, Event>.setup(
        list: ArrayList<ChatItemState>,
        resources: ResourcesWrapper
    ) {
        state(State.ADD_CARD) {
            onEnter { _, arg, _ ->
                // card management bubbles are removed one provider at a time
                ChatCardManagementItemProvider.CardManagement.entries.forEach { list.removeBubbles(it) }
                // The entry argument must be a `UrlWebviewCert`, or this cast throws; the smart
                // cast lets `arg.template` be read below.
                arg as ChatChangeCardInteractor.UrlWebviewCert
                // The order of these four adds is the order they appear in the chat: link message,
                // card input prompt, web view built from the template, agreements.
                list.add(ChatCertificateActivationItemProvider.CertificateActivation.LINK_BANK_CARD_MESSAGE.create(resources, null))
                list.add(ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(resources, null))
                list.add(ChatPaymentItemProvider.Payment.SAVED_CARD_WEB_VIEW.create(resources, arg.template))
                list.add(ChatLinkBankCardItemProvider.LinkBankCard.INPUT_AGREEMENTS_MESSAGE.create(resources, null))
            }
            // A repeated `ADD_CARD` re-enters this state and runs `onEnter` again, re-adding the
            // four items after the bubble cleanup.
            to(Event.ADD_CARD, State.ADD_CARD)
            to(Event.RETYPE_CERTIFICATE, State.CERTIFICATE_ACTIVATION)
            to(Event.ADD_CARD_SUCCESS, State.ADD_CARD_SUCCESS)
            to(Event.CHANGE_CARD_SUCCESS, State.CHANGE_CARD_SUCCESS)
            to(Event.ADD_CARD_ERROR, State.ADD_CARD_ERROR)
            to(Event.CHANGE_CARD_ERROR, State.CHANGE_CARD_ERROR)
        }

        state(State.ADD_CARD_SUCCESS) {
            onEnter { _, arg, _ ->
                list.clear()
                list.add(ChatCardManagementItemProvider.CardManagement.ADD_CARD_SUCCESS_RESULT.create(resources, arg))
            }
        }

        state(State.CHANGE_CARD_SUCCESS) {
            onEnter { _, arg, _ ->
                list.clear()
                list.add(ChatCardManagementItemProvider.CardManagement.CHANGE_CARD_SUCCESS_RESULT.create(resources, arg))
            }
        }

        state(State.ADD_CARD_ERROR) {
            onEnter { _, arg, _ ->
                ChatCardManagementItemProvider.CardManagement.entries.forEach { list.removeBubbles(it) }
                list.add(ChatCardManagementItemProvider.CardManagement.ADD_CARD_ERROR_RESULT.create(resources, arg))
            }
            // From an error the user can retry adding a card or go back to certificate activation.
            to(Event.ADD_CARD, State.ADD_CARD)
            to(Event.RETYPE_CERTIFICATE, State.CERTIFICATE_ACTIVATION)
        }

        state(State.CHANGE_CARD_ERROR) {
            onEnter { _, arg, _ ->
                ChatCardManagementItemProvider.CardManagement.entries.forEach { list.removeBubbles(it) }
                list.add(ChatCardManagementItemProvider.CardManagement.CHANGE_CARD_ERROR_RESULT.create(resources, arg))
            }
            to(Event.ADD_CARD, State.ADD_CARD)
            to(Event.RETYPE_CERTIFICATE, State.CERTIFICATE_ACTIVATION)
        }
    }
}
