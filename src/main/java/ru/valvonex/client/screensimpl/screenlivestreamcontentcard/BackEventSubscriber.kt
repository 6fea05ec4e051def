/*
 * Handles back by leaving fullscreen if active, otherwise passing the back click to the presenter.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (BackEvent) -> Unit {

    override suspend fun invoke(event: BackEvent) {
        if (interactor.isFullScreen) {
            interactor.toggleFullScreenMode(isFst = true)
        } else {
            // A null presenter makes this a no-op.
            interactor.presenter?.onBackClicked()
        }
    }
}
