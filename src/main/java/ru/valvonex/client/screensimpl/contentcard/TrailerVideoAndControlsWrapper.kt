/*
 * Packs the background flag, lifecycle state, expand flag, focus controller and trailer states
 * into a composable object with no arguments. A caller can keep this object as a value and call it
 * later. Calling it passes every field unchanged to TrailerVideoAndControls.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.uikit.compose.DpadFocusController

internal class TrailerVideoAndControlsWrapper(
    private val enableBg: MutableState<Boolean>,
    private val startStopState: State<OnStartStopScreenState>,
    private val showTrailerFull: MutableState<Boolean>,
    private val dpad: DpadFocusController,
    private val trailerAspectRatioState: State<TrailerAspectRatioState>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerInfoState: State<TrailerInfoState>,
    private val trailerProgressState: State<TrailerProgressState>
) : @Composable () -> Unit {
    /**
     * The State holders are passed on without being read here, so their values are read and
     * tracked for recomposition inside the callee.
     */
    @Composable
    override fun invoke() {
        TrailerVideoAndControls(
            enableBg = enableBg,
            startStopState = startStopState,
            showTrailerFull = showTrailerFull,
            dpad = dpad,
            trailerAspectRatioState = trailerAspectRatioState,
            trailerPlayerState = trailerPlayerState,
            trailerInfoState = trailerInfoState,
            trailerProgressState = trailerProgressState
        )
    }
}
