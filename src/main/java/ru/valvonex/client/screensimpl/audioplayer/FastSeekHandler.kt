/*
 * Passes the fast-seek event's direction to the mediator, which performs the jump.
 */
package ru.valvonex.client.screensimpl.audioplayer

internal class FastSeekHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: FastSeekEvent) {
        presenter.mediator.performFastSeek(isForward = event.isForward)
    }
}
