/*
 * Turns each speed from the source flow into the presenter's matching display speed, stores it on
 * the presenter, publishes a speed-label state through the presenter's fireState, and then emits
 * an empty ScreenState downstream.
 */
package ru.valvonex.client.screensimpl.audioplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.player.audio.AudioPlayerSpeed
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState

internal class PlaybackSpeedFlow(
    private val source: Flow<AudioPlayerSpeed>,
    private val presenter: AudioPlayerScreenPresenter
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect { speed ->
            presenter.currentSpeed = when (speed) {
                AudioPlayerSpeed.SPEED_1_0 -> AudioPlaybackSpeed.SPEED_1_0
                AudioPlayerSpeed.SPEED_1_25 -> AudioPlaybackSpeed.SPEED_1_25
                AudioPlayerSpeed.SPEED_1_5 -> AudioPlaybackSpeed.SPEED_1_5
                AudioPlayerSpeed.SPEED_2_0 -> AudioPlaybackSpeed.SPEED_2_0
            }
            // The label is read from presenter.currentSpeed, so this call must follow the
            // assignment above; for example, SPEED_1_5 yields the string for
            // AudioPlaybackSpeed.SPEED_1_5's text.
            presenter.fireState(
                AudioPlaybackSpeedState(
                    presenter.strings.getString(presenter.currentSpeed.text),
                ),
                AudioPlaybackSpeedState::class.java,
            )
            collector.emit(ScreenState())
        }
    }
}
