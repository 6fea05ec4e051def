/*
 * Removes the error informer under the default tag by pushing a ChatRemoveErrorInformerState. The
 * close event's contents are not used.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState

internal suspend fun ChatPresenter.removeErrorInformer(event: ChatCloseInformerEvent) {
    fireState(
        ChatRemoveErrorInformerState(
            ChatPresenter.DEFAULT_INFORMER_TAG
        )
    )
}
