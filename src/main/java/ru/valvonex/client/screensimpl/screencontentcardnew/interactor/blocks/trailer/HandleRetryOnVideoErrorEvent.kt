/*
 * Fires a fresh ErrorState and then reloads the content info through updateContentInfo.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.client.screens.state.ErrorState

internal fun TrailerBlockInteractor.onRetryOnVideoErrorEventAction() {
    with(receiver = this) {
        fireState(
            state = ErrorState()
        )
        updateContentInfo()
    }
}
