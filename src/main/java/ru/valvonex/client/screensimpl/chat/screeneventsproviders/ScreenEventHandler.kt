/*
 * On a screen event, clears the cast controller, then requests the TV_SEARCH_HELP transition from
 * the chat state-machine repository and passes the result to the presenter as a TvSearchHelpEvent.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class ScreenEventHandler(
    private val provider: ChatMobileToTvScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {

    suspend operator fun invoke(event: ScreenEvent) {
        val controller = provider.castController
        // The controller is cleared before the repository request is issued.
        controller.clear()
        val fsmSingle = provider.repository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_SEARCH_HELP))
        // The incoming event itself is not passed on; the presenter gets the request result, the
        // TvSearchHelpEvent class and a null third argument.
        chatPresenter.fire(fsmSingle, ChatEvents.TvSearchHelpEvent::class.java, null)
    }
}
