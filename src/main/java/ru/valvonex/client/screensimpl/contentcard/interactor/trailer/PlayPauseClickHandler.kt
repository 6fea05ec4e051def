/*
 * Invokable handler that forwards a background trailer play/pause click to the interactor's
 * changePlayPauseState. The event's fields are not read.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerPlayPauseClickEvent

class PlayPauseClickHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: BackgroundTrailerPlayPauseClickEvent) {
        interactor.changePlayPauseState()
    }
}
