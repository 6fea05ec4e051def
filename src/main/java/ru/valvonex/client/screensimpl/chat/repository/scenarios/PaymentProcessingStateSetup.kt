package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

/**
 * Entering adds the loader bubble. Leaving by any event except PAYMENT_PROCESSING removes it.
 */
internal class PaymentProcessingStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (MachineState) -> Unit {

    override fun invoke(root: MachineState) {
        with(root) {

            onEnter(PaymentLoaderOnEnter(chatItems, resources))
            onExit(PaymentLoaderOnExit(chatItems))

            // This is the only transition that keeps the loader bubble.
            to(Event.PAYMENT_PROCESSING, State.PAYMENT_CONTENT_PROCESSING)

            to(
                Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD,
            )
            to(
                Event.CVV_NEEDED,
                State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
            )
        }
    }
}
