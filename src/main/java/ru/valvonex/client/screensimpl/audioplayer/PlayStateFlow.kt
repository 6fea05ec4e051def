/*
 * Maps each playback update to screen updates and one-shot analytics. A loading update triggers
 * the loading states, and the first buffering update sends a player-launched event. Updates that
 * are not buffering push the play/pause state. The first playing update sends a content-started
 * event carrying the start position. Flags on the presenter limit each event to a single send
 * until they are cleared, and an empty ScreenState is emitted after every update.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.player.audio.AudioPlayData
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.ScreenState

/**
 * Поток событий: Аудио проигрывается/на паузе.
 */
internal class PlayStateFlow(
    private val flow: Flow<AudioPlayData>,
    private val presenter: AudioPlayerScreenPresenter,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        flow.collect { data ->
            if (data.isLoading) {
                presenter.fireLoadingStates()
            }

            // This is sent on the first buffering update only, because later updates find the flag
            // already set.
            if (data.isBuffering && !presenter.playerLaunchedSent) {
                presenter.rocketInteractor.rocket.playerLaunched(
                    presenter.rocketInteractor.section,
                    presenter.rocketInteractor.parent,
                    presenter.rocketInteractor.defaultDetails(),
                )
                presenter.playerLaunchedSent = true
            }

            // While buffering, the play/pause state on screen is left unchanged.
            if (!data.isBuffering) {
                presenter.fireState(
                    PlayPauseState().apply {
                        isPlaying = data.isPlaying
                    },
                    PlayPauseState::class.java,
                )
            }

            if (data.isPlaying && !presenter.playerContentStartedSent) {
                val interactor = presenter.rocketInteractor
                val audioStateData = presenter.mediator.getCurrentAudioStateData()
                val details = interactor.defaultDetails()
                // The position is read from the mediator at the moment playback is first seen as
                // playing.
                details.put(audioStateData.positionSec, "initial_position_sec")
                interactor.rocket.playerContentStarted(interactor.section, interactor.parent, details)
                presenter.playerContentStartedSent = true
            }

            collector.emit(ScreenState())
        }
    }

}
