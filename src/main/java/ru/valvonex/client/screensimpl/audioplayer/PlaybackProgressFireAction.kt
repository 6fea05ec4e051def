/*
 * Forwards each position state unchanged to the presenter's fireState, with no filtering or
 * throttling of its own.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState

/**
 * Передаёт на экран текущую позицию воспроизведения.
 */
internal class PlaybackProgressFireAction(
    private val presenter: AudioPlayerScreenPresenter,
) {

    suspend operator fun invoke(state: AudioPlayerPositionState) {
        presenter.fireState(state)
    }
}
