/*
 * Handles a TvSearchGoToCodeEvent by asking the chat state machine repository for the
 * ASK_CODE_LOGIN transition. The resulting observable goes to the presenter under the same event
 * class, with a null third argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class TvSearchGoToCodeRequestHandler(private val chatPresenter: ChatPresenter, private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchGoToCodeEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchGoToCodeEvent) {
        // The event's contents are ignored; every invocation issues the same ASK_CODE_LOGIN
        // request.
        var observable = provider.repository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.ASK_CODE_LOGIN))
        chatPresenter.fire(observable, ChatEvents.TvSearchGoToCodeEvent::class.java, null)
    }
}
