/*
 * Turns a keyboard IME action into a PERFORM_CLICK_REGISTRATION_FORM request to the chat state
 * machine, matching a press of the registration continue button. It acts only when a current
 * screen state exists and contains an item tagged with the RegisterEmail continue-button uid;
 * otherwise the event is dropped. The repository result is fired tagged as PerformIMEActionEvent,
 * with null as the state argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class PerformIMEActionHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
) {

    operator fun invoke(event: PerformIMEActionEvent) {
        val chatScreenState = presenter.mChatScreenState

        if (chatScreenState != null) {
            val itemToUpdateTag = ChatAuthItemProvider.RegisterEmail.CONTINUE_BUTTON
            val items = chatScreenState.items

            // The lookup is for the CONTINUE_BUTTON tag; when no such button is on screen, nothing
            // is requested.
            val alphabetsInputFieldItemToUpdate = items.find { it.provideUniqueTag() == itemToUpdateTag.getUid() }

            if (alphabetsInputFieldItemToUpdate != null) {
                // The cast throws ClassCastException if the tagged item is not a ChatButtonState;
                // the request itself carries no payload.
                val alphabetInputFieldState = alphabetsInputFieldItemToUpdate as ChatButtonState
                val parameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.PERFORM_CLICK_REGISTRATION_FORM)
                presenter.fire(
                    provider.mChatEventInteractor.mRepository.request(parameters),
                    PerformIMEActionEvent::class.java,
                    null,
                )
            }
        }
    }
}
