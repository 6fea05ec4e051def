/*
 * Defines the chat state machine's SBP-linking states, with their bubble items and allowed
 * transitions. Each state's enter handler appends bubbles to the shared paymentItems list, and its
 * exit handler removes them by kind, so the list shows only the current step. Both bank-choice
 * states move to LINK_SBP on SHOW_METHOD_NEW_SBP. From LINK_SBP the flow can return to bank choice
 * or move to one of two error states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

@StabilityInferred(parameters = 0)
object ChatLinkSbpScenario {

    @JvmStatic
    fun StateMachineDSL<State, Event>.setup(
        paymentItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper
    ) {
        state(State.LINK_SBP_CHOOSE_BANK) {
            // The second enter argument carries the available payment methods, which feed the
            // choice bubble.
            onEnter { _, paymentMethods: PaymentMethodsInteractor.PaymentMethods, _ ->
                paymentItems.add(ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE.create(resources, null))
                paymentItems.add(PAYMENT_METHODS_CHOICE.create(resources, paymentMethods))
            }
            onExit { _, _ ->
                paymentItems.removeBubbles(ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE)
                paymentItems.removeBubbles(PAYMENT_METHODS_CHOICE)
            }
            // A repeat method choice keeps the machine in this state rather than leaving the flow.
            to(Event.CHOOSE_PAYMENT_METHOD, State.LINK_SBP_CHOOSE_BANK)
            to(Event.SHOW_METHOD_NEW_SBP, State.LINK_SBP)
        }
        state(State.LINK_SBP_CHECK_ERROR_CHOOSE_BANK) {
            onEnter { _, paymentMethods: PaymentMethodsInteractor.PaymentMethods, _ ->
                paymentItems.add(PAYMENT_ERROR_MESSAGE.create(resources, null))
                // The error variant shows the collapsed bind message instead of
                // BIND_METHOD_MESSAGE, alongside an error-styled method choice.
                paymentItems.add(ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_MESSAGE_COLLAPSED.create(resources, null))
                paymentItems.add(PAYMENT_ERROR_METHODS_CHOICE.create(resources, paymentMethods))
            }
            onExit { _, _ ->
                paymentItems.removeBubbles(ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_MESSAGE_COLLAPSED)
                // removeBubbles accepts several item kinds in one call.
                paymentItems.removeBubbles(PAYMENT_ERROR_MESSAGE, PAYMENT_ERROR_METHODS_CHOICE)
            }
            to(Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, State.LINK_SBP_CHECK_ERROR_CHOOSE_BANK)
            to(Event.SHOW_METHOD_NEW_SBP, State.LINK_SBP)
        }
        state(State.LINK_SBP) {
            onEnter { _, _, _ ->
                paymentItems.add(PAYMENT_PROCESSING_MESSAGE.create(resources, null))
                paymentItems.add(CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
            onExit { _, _ ->
                paymentItems.removeBubbles(PAYMENT_PROCESSING_MESSAGE, CHANGE_PAYMENT_BUTTON)
            }
            // LINK_SBP accepts four events, which lead to itself, either error state, or plain
            // bank choice.
            to(Event.SHOW_METHOD_NEW_SBP, State.LINK_SBP)
            to(Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, State.LINK_SBP_CHECK_ERROR_CHOOSE_BANK)
            to(Event.CHECK_ERROR_WITHOUT_CHOICE, State.LINK_SBP_CHECK_ERROR)
            to(Event.CHOOSE_PAYMENT_METHOD, State.LINK_SBP_CHOOSE_BANK)
        }
        state(State.LINK_SBP_CHECK_ERROR) {
            // When isAlreadyWaitingError is true, nothing is added, so a repeated error does not
            // stack a second pair of bubbles.
            onEnter { _, _, isAlreadyWaitingError: Boolean ->
                if (!isAlreadyWaitingError) {
                    paymentItems.add(PAYMENT_ERROR_MESSAGE.create(resources, null))
                    paymentItems.add(PAYMENT_PROCESSING_MESSAGE.create(resources, null))
                }
            }
            onExit { event, _ ->
                if (event != Event.CHECK_ERROR_WITHOUT_CHOICE) {
                    paymentItems.removeBubbles(PAYMENT_ERROR_MESSAGE, PAYMENT_PROCESSING_MESSAGE)
                }
            }
            // The only transition declared here loops back to this same state.
            to(Event.CHECK_ERROR_WITHOUT_CHOICE, State.LINK_SBP_CHECK_ERROR)
        }
    }
}
