/*
 * Configures a chat machine state for Google Play payment by attaching the enter and exit actions
 * over the shared chat list and declaring two transitions.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

internal class GooglePlayPaymentStateSetup(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(root: ChatMachineState) {
        with(root) {

            onEnter(GooglePlayPaymentOnEnter(contextData, chatItems, resources))
            onExit(GooglePlayPaymentOnExit(chatItems))

            // Choosing another method leaves through the exit action's full bubble removal.
            to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_CONTENT_CHOOSE_METHOD)
            // Dismissing the dialog leads to PAYMENT_CONTENT_FROM_GOOGLE_PLAY. The exit action
            // keeps the bubbles for this event, so a repeat entry only resets the button's loading
            // flag.
            to(
                Event.GOOGLE_PLAY_DIALOG_DISMISS,
                State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY,
            )
        }
    }
}
