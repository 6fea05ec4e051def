/*
 * Asks the chat state machine repository for the SELECT_AGE transition with payload true, then
 * hands the resulting request to the presenter. The presenter fires it under the
 * ChatButtonEnabledEvent type, so listeners for that event receive the outcome.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class EnableAgeButtonHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : suspend (ChatEvents.EnableAgeButton) -> Unit {
    override suspend fun invoke(event: ChatEvents.EnableAgeButton) {
        provider.mChatEventInteractor.mRepository.request(
            ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.SELECT_AGE,
                payload = true,
            )
        ).let { request ->
            chatPresenter.fire(
                request,
                ChatButtonEnabledEvent::class.java
            )
        }
    }
}
