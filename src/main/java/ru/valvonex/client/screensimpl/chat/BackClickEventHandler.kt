/*
 * Clears the chat's error informer with the default tag on a back click; the event itself is not
 * read.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState

internal class BackClickEventHandler(private val presenter: ChatPresenter) {

    suspend operator fun invoke(event: ChatEvents.BackClickEvent) {
        presenter.fireState(ChatRemoveErrorInformerState(ChatPresenter.DEFAULT_INFORMER_TAG))
    }
}
