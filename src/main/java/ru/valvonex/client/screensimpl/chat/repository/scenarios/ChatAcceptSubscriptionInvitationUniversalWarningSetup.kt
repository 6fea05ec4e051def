/*
 * Sets up the sharing-warning state of the chat state machine. On entry it replaces the whole chat
 * list with a warning message and its buttons, built from the SharingWarningData payload. On exit
 * it removes those bubbles. Two transitions are registered: SHOW_SHARING_WARNING and AUTH.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.billing.sharing.SharingWarningData
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalWarningSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter { _, payload, _ ->
            val data = payload as SharingWarningData
            // Clears all earlier items, so the chat shows only the warning bubbles.
            chatItems.clear()

            chatItems += AcceptSubscriptionInvitation.WARNING_MESSAGE.create(resources, data)
            chatItems += AcceptSubscriptionInvitation.WARNING_PRIMARY_BUTTON.create(resources, data)
            // The secondary button is optional, so after entry the list holds two items, or three
            // when otherButtonTitle is non-null.
            if (data.otherButtonTitle != null) {
                chatItems += AcceptSubscriptionInvitation.WARNING_OTHER_BUTTON.create(
                    resources,
                    data
                )
            }
        }
        // Lists all three bubble kinds whatever the entry added, so the exit does not need to know
        // whether the optional button was created.
        state.onExit { _, _ ->
            chatItems.removeBubbles(
                AcceptSubscriptionInvitation.WARNING_MESSAGE,
                AcceptSubscriptionInvitation.WARNING_PRIMARY_BUTTON,
                AcceptSubscriptionInvitation.WARNING_OTHER_BUTTON,
            )
        }

        state.to(
            Event.SHOW_SHARING_WARNING,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING
        )
        state.to(
            Event.AUTH,
            ChatStateMachineRepository.State.AUTH
        )
    }
}
