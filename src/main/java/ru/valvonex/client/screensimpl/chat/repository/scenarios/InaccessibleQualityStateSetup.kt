/*
 * Configures the inaccessible-quality chat state. Its enter action posts a warning and a buy
 * button, and its exit action swaps the button for an accepted message. Nine transitions lead on
 * to auth, to each payment method, to method choice or to the inaccessible-quality payment.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

internal class InaccessibleQualityStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(root: ChatMachineState) {
        with(root) {

            onEnter(BuyInaccessibleQualityOnEnter(chatItems, resources))
            // The exit action runs for every transition below, so the accepted message is appended
            // whichever event leaves the state.
            onExit(BuyInaccessibleQualityOnExit(chatItems, resources))

            to(Event.AUTH, State.AUTH)
            to(Event.SHOW_METHOD_ACCOUNT, State.PAYMENT_CONTENT_FROM_ACCOUNT)
            to(Event.SHOW_METHOD_GOOGLE_PLAY, State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY)
            to(Event.SHOW_METHOD_EXISTING_BANK_CARD, State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD)
            to(Event.SHOW_METHOD_NEW_BANK_CARD, State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD)
            to(
                Event.SHOW_METHOD_EXISTING_SBERPAY,
                State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY,
            )
            to(Event.SHOW_METHOD_NEW_SBERPAY, State.PAYMENT_CONTENT_FROM_NEW_SBERPAY)

            to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_CHOOSE_METHOD)
            // Buying leads to INACCESSIBLE_QUALITY_PAYMENT and, like the other events, first
            // removes the buy button.
            to(Event.BUY_INACCESSIBLE_QUALITY, State.INACCESSIBLE_QUALITY_PAYMENT)
        }
    }

}
