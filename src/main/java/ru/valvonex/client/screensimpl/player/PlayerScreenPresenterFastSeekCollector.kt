/*
 * Passes a fast-seek event's direction to the presenter's controller delegate. Only the isForward
 * flag is passed on.
 */
package ru.valvonex.client.screensimpl.player

class PlayerScreenPresenterFastSeekCollector(private val presenter: PlayerScreenPresenter) {

    suspend fun onFastSeekEvent(event: FastSeekEvent) {
        presenter.playerScreenControllerDelegate.fastSeekTo(event.isForward)
    }
}
