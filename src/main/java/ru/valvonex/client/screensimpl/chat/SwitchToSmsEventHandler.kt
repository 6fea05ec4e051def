/*
 * Clears the chat's error informer with the default tag when switching to SMS; the event itself is
 * not read, as in BackClickEventHandler.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState

internal class SwitchToSmsEventHandler(private val presenter: ChatPresenter) {

    suspend operator fun invoke(event: ChatEvents.SwitchToSmsEvent) {
        presenter.fireState(ChatRemoveErrorInformerState(ChatPresenter.DEFAULT_INFORMER_TAG))
    }
}
