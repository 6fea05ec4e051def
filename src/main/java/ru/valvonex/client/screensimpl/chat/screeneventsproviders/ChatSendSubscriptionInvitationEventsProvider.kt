/*
 * Turns chat screen UI events into analytics calls and presenter actions for the
 * subscription-invitation scenario. getScreenEvents takes the collector session's typed event
 * streams and gates each on the scenario held in the context data. Each stream logs a click or
 * impression through the injected rocket interactor and then, except for focus changes, passes the
 * main interactor's result to the presenter. The returned flows are cold, so nothing runs until
 * the caller collects them.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketSendSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Both interactors come from dependency injection. The main one supplies validation, state
 * requests and account deletion, and the second supplies the rocket analytics object.
 */
class ChatSendSubscriptionInvitationEventsProvider @Inject constructor(
    val chatSendSubscriptionInvitationInteractor: ChatSendSubscriptionInvitationInteractor,
    val rocketInteractor: RocketSendSubscriptionInvitationInteractor,
) {

    /**
     * Builds five independent flows, one per event type. Each flow reads the interactor's
     * new-invitation flag per event, not once, so analytics follow the current state.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        data: ChatContextData,
        eventsReceiver: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> {

        // Since the gate ignores the event itself, each flow passes every event or none for as
        // long as it lives.
        val inputContinueButtonClick = eventsReceiver
            .ofType(ChatEvents.InputContinueButtonClickEvent::class.java)
            .filterIsSendSubscriptionInvitationScenario(data.currentScenario)
            .onEach { event ->
                val isNewInvitation = chatSendSubscriptionInvitationInteractor.isNewInvitation()
                // The click is logged before validation, so it is recorded even when the entered
                // contact fails validation.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("send_invitation"),
                    RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(isNewInvitation),
                    RocketUiFactory.invitationSection(
                        if (isNewInvitation) "send_new_invitation" else "send_current_invitation"
                    )
                )
                // The typed input goes straight to validateContact, and its result is fired tagged
                // with the originating event class.
                presenter.fire(
                    chatSendSubscriptionInvitationInteractor.validateContact(event.input),
                    ChatEvents.InputContinueButtonClickEvent::class.java,
                    null
                )
            }

        // This is the link that opens the delete-account confirmation. It logs the click in the
        // invitation section and then an impression of the delete-account section before moving
        // the state machine.
        val deleteAccountTextClick = eventsReceiver
            .ofType(ChatEvents.DeleteAccountTextClickEvent::class.java)
            .filterIsSendSubscriptionInvitationScenario(data.currentScenario)
            .onEach {
                val isNewInvitation = chatSendSubscriptionInvitationInteractor.isNewInvitation()
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("delete_account"),
                    RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(isNewInvitation),
                    RocketUiFactory.invitationSection(
                        if (isNewInvitation) "send_new_invitation" else "send_current_invitation"
                    )
                )
                // Uses the main interactor's own rocket reference and re-reads the flag to pick
                // the page the impression belongs to.
                chatSendSubscriptionInvitationInteractor.rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.deleteAccountSection("delete_account"),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(
                        chatSendSubscriptionInvitationInteractor.isNewInvitation()
                    )
                )
                // Requests the state machine move with a matching event and target state, so the
                // chat switches to the delete-account step.
                presenter.fire(
                    chatSendSubscriptionInvitationInteractor.repository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT,
                            ChatStateMachineRepository.State.SEND_SUBSCRIPTION_INVITATION_DELETE_ACCOUNT
                        )
                    ),
                    ChatEvents.DeleteAccountTextClickEvent::class.java,
                    null
                )
            }

        // This is the confirm button on the delete-account step, so its click is logged against
        // the delete-account section rather than an invitation section.
        val deleteButtonClick =  eventsReceiver
            .ofType(ChatEvents.DeleteButtonClickEvent::class.java)
            .filterIsSendSubscriptionInvitationScenario(data.currentScenario)
            .onEach {
                val isNewInvitation = chatSendSubscriptionInvitationInteractor.isNewInvitation()
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("delete_account"),
                    RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(isNewInvitation),
                    RocketUiFactory.deleteAccountSection("delete_account")
                )
                // The deleteAccount result is fired under the delete-button event class.
                presenter.fire(
                    chatSendSubscriptionInvitationInteractor.deleteAccount(),
                    ChatEvents.DeleteButtonClickEvent::class.java,
                    null
                )
            }

        // Cancel on the delete-account step leads back to the invitation step via
        // moveToSendSubscriptionInvitation.
        val cancelButtonClick =  eventsReceiver
            .ofType(ChatEvents.CancelButtonClickEvent::class.java)
            .filterIsSendSubscriptionInvitationScenario(data.currentScenario)
            .onEach {
                val isNewInvitation = chatSendSubscriptionInvitationInteractor.isNewInvitation()
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("cancel"),
                    RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(isNewInvitation),
                    RocketUiFactory.deleteAccountSection("delete_account")
                )
                // The result is fired under the cancel event class, so the presenter can tell it
                // apart from the delete path.
                presenter.fire(
                    chatSendSubscriptionInvitationInteractor.moveToSendSubscriptionInvitation(),
                    ChatEvents.CancelButtonClickEvent::class.java,
                    null
                )
            }

        // Only a focus gain is logged, and losing focus does nothing. No presenter call is made
        // here.
        val inputFocusChanged = eventsReceiver
            .ofType(ChatEvents.InputFocusChangedEvent::class.java)
            .filterIsSendSubscriptionInvitationScenario(data.currentScenario)
            .onEach { event ->
                if (event.isFocused) {
                    val isNewInvitation = chatSendSubscriptionInvitationInteractor.isNewInvitation()
                    // The section goes first and the page second with no button element, so
                    // focusing the field is logged as a click on the invitation section itself.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.invitationSection(
                            if (isNewInvitation) "send_new_invitation" else "send_current_invitation"
                        ),
                        RocketSendSubscriptionInvitationInteractor.getInvitationSendPage(isNewInvitation)
                    )
                }
            }
        // The order here is only the order of the array. The caller decides how these flows are
        // collected.
        return arrayOf(
            inputContinueButtonClick,
            deleteAccountTextClick,
            deleteButtonClick,
            cancelButtonClick,
            inputFocusChanged
        )
    }

    // The scenario is captured once, when the screen events are built
    private inline fun <T> Flow<T>.filterIsSendSubscriptionInvitationScenario(
        currentScenario: ChatContextData.ScenarioType?
    ): Flow<T> = filter { currentScenario is ChatContextData.ScenarioType.SendSubscriptionInvitation }
}
