/*
 * Copies the broadcast fields of a loaded main-block result onto the presenter's rocketInteractor,
 * then calls its notifyDataLoadedForImpression.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor

internal class LoadDataResultHandler(
        private val presenter: LiveStreamContentCardScreenPresenter
) {
    suspend fun handle(parsedState: LiveStreamContentCardMainBlockInteractor.MainBlockResult) {
        presenter.rocketInteractor.apply {
            status = parsedState.broadcastInfo.status
            broadcastId = parsedState.broadcastInfo.id
            compilationId = parsedState.broadcastInfo.compilationId
            contentId = parsedState.broadcastInfo.contentId
            title = parsedState.broadcastInfo.name
            paidTypes = parsedState.broadcastInfo.paid_types
            // Called last, so the notification comes only after every field above has been
            // assigned.
            notifyDataLoadedForImpression()
        }
    }
}
