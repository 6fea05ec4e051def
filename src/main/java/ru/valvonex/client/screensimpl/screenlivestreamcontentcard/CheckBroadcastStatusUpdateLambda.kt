/*
 * onEach action for the main block reload: it gives each result's broadcastInfo to the player
 * interactor before CheckBroadcastStatusLambdaMapFlow maps the result to its state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor

internal class CheckBroadcastStatusUpdateLambda(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (LiveStreamContentCardMainBlockInteractor.MainBlockResult) -> Unit {

    override suspend fun invoke(mainBlockResult: LiveStreamContentCardMainBlockInteractor.MainBlockResult) {
        presenter.liveStreamPlayerInteractor.updateBroadcastStream(mainBlockResult.broadcastInfo)
    }
}
