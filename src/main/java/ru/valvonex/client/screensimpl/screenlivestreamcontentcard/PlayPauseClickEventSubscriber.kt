package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent

internal class PlayPauseClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (PlayPauseClickEvent) -> Unit {

    override suspend fun invoke(event: PlayPauseClickEvent) {
        // Paused now means play next; wasPausedByUser marks a user action.
        interactor.togglePlayPause(isPlaying = interactor.isPaused, wasPausedByUser = true)
    }
}
