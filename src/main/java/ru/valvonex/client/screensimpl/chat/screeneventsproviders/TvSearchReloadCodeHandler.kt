/*
 * Turns a code reload request into a TV_CODE_RELOAD request to the chat state-machine repository
 * and passes the result to the presenter as a TvSearchReloadCodeEvent.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

// TV_CODE_RELOAD, params: no
internal class TvSearchReloadCodeHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatMobileToTvScreenEventsProvider
) {

    suspend operator fun invoke(event: ChatEvents.TvSearchReloadCodeEvent) {
        val fsmSingle = provider.repository.request(
            ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_CODE_RELOAD)
        )
        // Nothing is reported to Rocket here; the presenter gets the request result, the
        // TvSearchReloadCodeEvent class and a null third argument.
        chatPresenter.fire(fsmSingle, ChatEvents.TvSearchReloadCodeEvent::class.java, null)
    }
}
