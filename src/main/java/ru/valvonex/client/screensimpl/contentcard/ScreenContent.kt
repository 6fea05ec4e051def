/*
 * Captures the nine State objects that the Screen call takes and passes them to Screen when
 * invoked. The fields hold the State wrappers rather than their values. No value is read here, so
 * any reading happens in Screen, and later changes to these states are not frozen at construction.
 * The states cover the papirus block, start/stop screen state, the main and buttons-row blocks,
 * and five trailer states: block, progress, player, aspect ratio and info.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState

private class ScreenContent(
    private val papirusState: State<PapirusState>,
    private val startStopState: State<OnStartStopScreenState>,
    private val mainBlock: State<MainBlockState>,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val trailerBlockState: State<TrailerBlockState>,
    private val trailerProgressState: State<TrailerProgressState>,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val trailerAspectRatioState: State<TrailerAspectRatioState>,
    private val trailerInfoState: State<TrailerInfoState>,
) {
    @Composable
    operator fun invoke() {
        Screen(
            papirusState = papirusState,
            startStopState = startStopState,
            mainBlock = mainBlock,
            buttonsRowBlock = buttonsRowBlock,
            trailerBlockState = trailerBlockState,
            trailerProgressState = trailerProgressState,
            trailerPlayerState = trailerPlayerState,
            trailerAspectRatioState = trailerAspectRatioState,
            trailerInfoState = trailerInfoState
        )
    }
}
