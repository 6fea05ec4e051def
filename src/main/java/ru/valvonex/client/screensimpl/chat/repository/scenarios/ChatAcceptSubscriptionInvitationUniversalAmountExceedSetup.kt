/*
 * Sets up one state of the chat state machine. Entry work goes to a separate on-enter handler,
 * which gets the same item list and resources. On exit, the card-linking and payment bubbles are
 * removed from the shared chatItems list, except when the exit event keeps the user in bank card
 * linking. Three outgoing transitions are registered.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalAmountExceedSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // The on-enter handler receives the same chatItems instance, so whatever it adds is what
        // the exit callback below later removes.
        state.onEnter(ChatAcceptSubscriptionInvitationUniversalScenarioSetup8OnEnter(chatItems, resources))
        state.onExit { event, _ ->
            // Bubbles stay while the flow keeps going through the bank card linking
            if (event != Event.AMOUNT_EXCEED_LINK_BANK_CARD &&
                event != Event.PAYMENT_PROCESS_UPDATE
            ) {
                // Removes the invitation bubbles first and then the payment bubbles, both from the
                // same list.
                chatItems.removeBubbles(
                    AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED,
                    AcceptSubscriptionInvitation.AGREEMENTS
                )
                chatItems.removeBubbles(
                    Payment.PAYMENT_HACKY_EMPTY_MESSAGE,
                    Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
                    Payment.BANK_CARD_INPUT_MESSAGE,
                    Payment.BANK_CARD_WEB_VIEW
                )
            }
        }
        // AMOUNT_EXCEED_LINK_BANK_CARD and PAYMENT_PROCESS_UPDATE lead to the same target state,
        // and they are exactly the two events the exit check exempts.
        state.to(
            Event.AMOUNT_EXCEED_LINK_BANK_CARD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
        )
        state.to(
            Event.PAYMENT_PROCESS_UPDATE,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
        )
        // PAYMENT_PROCESSING is not exempted by the exit check, so moving to the loader removes
        // all six bubbles.
        state.to(
            Event.PAYMENT_PROCESSING,
            ChatStateMachineRepository.State.PAYMENT_LOADER,
        )
    }
}
