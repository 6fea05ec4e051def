package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent

internal class PlayPauseClickEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (PlayPauseClickEvent) -> Unit {

    override suspend fun invoke(event: PlayPauseClickEvent) {
        // The current paused state is passed, not the desired one; isManual marks a user action.
        interactor.togglePlayPause(isPaused = interactor.isPaused, isManual = true)
    }
}
