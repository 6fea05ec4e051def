/*
 * Forwards the enabled flag of a toggle event to the chat state machine as the payload of an
 * ENABLED_CONTINUE_BUTTON request. The request is made only when the current screen state contains
 * an item tagged with the RegisterEmail continue-button uid. The result is fired tagged as
 * ToggleEnabledEvent, with null as the state argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class ToggleEnabledHandler(
        private val presenter: ChatPresenter,
        private val provider: ChatAuthScreenEventsProvider) {

    operator fun invoke(event: ChatEvents.ToggleEnabledEvent) {
        val isEnabled = event.isEnabled

        val chatScreenState = presenter.mChatScreenState

        if (chatScreenState != null) {
            val itemToUpdateTag = ChatAuthItemProvider.RegisterEmail.CONTINUE_BUTTON
            val items = chatScreenState.items

            val registerButton = items.find { it.provideUniqueTag() == itemToUpdateTag.getUid() }

            if (registerButton != null) {
                // The cast throws ClassCastException when the tagged item is not a
                // ChatButtonState, and then no request is made.
                val registerButtonState = registerButton as ChatButtonState

                // The Boolean from the event goes into the payload unchanged, so a false flag
                // yields a request carrying false.
                val parameters = ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.ENABLED_CONTINUE_BUTTON, payload = isEnabled)
                presenter.fire(provider.mChatEventInteractor.mRepository.request(parameters),
                        ChatEvents.ToggleEnabledEvent::class.java, null)
            }
        }
    }
}
