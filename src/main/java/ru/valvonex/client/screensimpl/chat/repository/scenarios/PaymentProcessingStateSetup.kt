/*
 * Two setups attach loader enter and exit actions to a chat machine state and declare where
 * payment events lead. PaymentProcessingStateSetup routes into PAYMENT_CONTENT states.
 * PaymentProcessingStateSetup1 routes the same three events into PAYMENT_SUBSCRIPTION states, adds
 * three events for notifications and upsale, and calls the state methods directly with
 * PaymentLoaderEnterAction and PaymentLoaderExitAction.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState
import java.util.ArrayList
import kotlin.Unit

internal class PaymentProcessingStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(root: ChatMachineState) {
        with(root) {

            onEnter(PaymentLoaderOnEnter(chatItems, resources))
            onExit(PaymentLoaderOnExit(chatItems))

            // PAYMENT_PROCESSING is the one event on which PaymentLoaderOnExit keeps the loader
            // and the collapsed choice message.
            to(Event.PAYMENT_PROCESSING, State.PAYMENT_CONTENT_PROCESSING)

            // A payment amount that is exceeded sends the user back to method choice, and the
            // loader is removed on the way out.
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

internal class PaymentProcessingStateSetup1(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : Function1<MachineState<State, Event>, Unit> {
    override fun invoke(state: MachineState<State, Event>) {
        state.onEnter(PaymentLoaderEnterAction(chatItems, resources))
        state.onExit(PaymentLoaderExitAction(chatItems))

        state.to(Event.PAYMENT_PROCESSING, State.PAYMENT_SUBSCRIPTION_PROCESSING)
        state.to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD)
        state.to(Event.CVV_NEEDED, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED)
        // The last three transitions exist only in the subscription setup.
        state.to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
        state.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)
    }
}
