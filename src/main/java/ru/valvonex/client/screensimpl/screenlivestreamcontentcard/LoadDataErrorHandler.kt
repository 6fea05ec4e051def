/*
 * Puts the player into an error state with no detail, then rethrows the exception so callers still
 * see the failure.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class LoadDataErrorHandler(private val presenter: LiveStreamContentCardScreenPresenter) {
    suspend fun handle(exception: Throwable) {
        presenter.liveStreamPlayerInteractor.triggerErrorState(null)
        throw exception
    }
}
