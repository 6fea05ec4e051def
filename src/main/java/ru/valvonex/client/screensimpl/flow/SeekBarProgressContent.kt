/*
 * Bundles the seek-bar's animated value with the player position and play/pause states, so that a
 * single composable call, invoke, can forward all three unchanged to StartSeekBarProgress.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.FlowPlayerPositionState

/**
 * Отображение функции SeekBarProgress.
 */
internal class SeekBarProgressContent(
    private val progressValue: Animatable<Float, AnimationVector1D>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val playPauseState: State<PlayPauseState>,
) {
    /**
     * Визуализация функции SeekBarProgress.
     */
    @Composable
    operator fun invoke() {
        // The argument order follows the constructor: value, position, then play/pause.
        StartSeekBarProgress(progressValue, playerPositionState, playPauseState)
    }
}
