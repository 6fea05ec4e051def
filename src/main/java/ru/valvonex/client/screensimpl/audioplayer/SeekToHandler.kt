/*
 * Passes the event's position, converted to Long, to the mediator's seek.
 */
package ru.valvonex.client.screensimpl.audioplayer

internal class SeekToHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: SeekToEvent) {
        presenter.mediator.performSeek(seekTo = event.position.toLong())
    }
}
