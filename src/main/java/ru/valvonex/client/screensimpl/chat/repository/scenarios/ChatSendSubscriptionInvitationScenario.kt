/*
 * Registers the contact-input state and the delete-account state on the chat state machine, and
 * keeps the shared chat item list in step with them. On a fresh entry, the input state appends an
 * init message, an input item and, optionally, a delete-account link. On a paused entry, it edits
 * the existing input item in place instead. The delete-account event clears the input and link.
 * The delete-account state adds its message and buttons on entry and removes them on exit. Every
 * handler mutates the same list captured at setup.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatSendSubscriptionInvitationItemProvider.SendSubscriptionInvitation
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.statemachine.StateMachineDSL

@StabilityInferred(parameters = 0)
internal object ChatSendSubscriptionInvitationScenario {

    /**
     * Only declares the states; the handlers run later, when the machine fires events. A null data
     * leaves the phone-mask flag null.
     */
    @JvmStatic
    fun setup(list: ArrayList<ChatItemState>, wrapper: ResourcesWrapper, data: ChatContextData?, stateMachineDSL: ChatMachineDSL) {
        with(stateMachineDSL) {
            state(ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION) {
                onEnter { event, rawPayload, isPause ->
                    val payload = rawPayload as? ChatSendSubscriptionInvitationInteractor.SendSubscriptionInvitationPayload
                    // A paused entry keeps the existing bubbles and only refreshes the input;
                    // otherwise the bubbles are rebuilt.
                    if (isPause) {
                        // The cast requires the INPUT_MESSAGE item to be a ChatInputState.
                        // Example: the CONTACT_INVALID event with contact "a" gives isError true,
                        // isLoading false and input "a"; the VALIDATING event gives isError false
                        // and isLoading true.
                        list.updateChatItem(SendSubscriptionInvitation.INPUT_MESSAGE) { (it as ChatInputState).apply {
                            isError = event == ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID
                            input = payload?.contact.orEmpty()
                            isLoading = event == ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_VALIDATING
                        } }
                    } else {
                        // Dropping any earlier init message first stops repeated fresh entries
                        // from stacking copies of it.
                        list.removeBubbles(SendSubscriptionInvitation.INIT_MESSAGE)
                        list.add(SendSubscriptionInvitation.INIT_MESSAGE.create(wrapper, null))
                        // Passes the contact and the mask flag as a pair; either may be null.
                        list.add(SendSubscriptionInvitation.INPUT_MESSAGE.create(wrapper, payload?.contact to data?.usePhoneMask))
                        if (payload?.withDeleteAccount == true) {
                            list.add(SendSubscriptionInvitation.DELETE_ACCOUNT_CLICKABLE_TEXT.create(wrapper, null))
                        }
                    }
                }
                // Only the delete-account event clears the input and link. Other events leave
                // them, so self-transitions keep the field on screen.
                onExit { event, _ ->
                    when (event) {
                        ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT -> {
                            list.removeBubbles(
                                SendSubscriptionInvitation.INPUT_MESSAGE,
                                SendSubscriptionInvitation.DELETE_ACCOUNT_CLICKABLE_TEXT,
                            )
                        }
                        else -> {}
                    }
                }
                // These three events loop back to this state, so onEnter runs its pause or rebuild
                // branch again.
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_VALIDATING,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
                )
            }
            state(ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT) {
                onEnter { _, _, _ ->
                    list.add(SendSubscriptionInvitation.DELETE_ACCOUNT_MESSAGE.create(wrapper, null))
                    list.add(SendSubscriptionInvitation.DELETE_ACCOUNT_BUTTONS.create(wrapper, null))
                }
                // Removes exactly the two items this state's onEnter added.
                onExit { _, _ ->
                    list.removeBubbles(
                        SendSubscriptionInvitation.DELETE_ACCOUNT_MESSAGE,
                        SendSubscriptionInvitation.DELETE_ACCOUNT_BUTTONS,
                    )
                }
                // Returning here from delete-account: the input and link removed on the way in are
                // re-added only by the non-pause branch of the input state's onEnter.
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_CONTACT_INVALID,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_VALIDATING,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION,
                )
                to(
                    ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
                    ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
                )
            }
        }
    }
}
