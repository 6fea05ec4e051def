/*
 * Draws the on-video trailer controls and runs their auto-hide timer. When invoked, it reads a
 * restart counter and the pause flag and uses them as keys of one effect. The effect shows the
 * controls at once, then hides them after a delay only while the trailer is expanded and playing.
 * The play/pause button, seek bar and hint are stacked at the bottom, and they share the counter
 * and focus requesters with this class.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Слой с контролами поверх видео трейлера
 */
internal class TrailerControlsContent(
    private val rescheduleControlsHide: MutableIntState,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val showTrailerFull: MutableState<Boolean>,
    private val controlsWrapperFr: DpadFocusRequester,
    private val controlsVisible: MutableState<Boolean>,
    private val playPauseFr: DpadFocusRequester,
    private val seekBarFr: DpadFocusRequester,
    private val collapseTrailer: (focusLeft: Boolean) -> Unit,
    private val trailerInfoState: State<TrailerInfoState>,
    private val trailerProgressState: State<TrailerProgressState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only a change of this counter matters, not its value: a change such as 3 to 4 by any
        // holder restarts the effect and cancels a pending hide.
        val rescheduleLamda = rescheduleControlsHide.intValue
        // Read here so pausing or resuming restarts the effect: pausing keeps the controls shown,
        // and resuming starts a full new delay.
        val isPaused = trailerPlayerState.value.state == TrailerPlayerState.State.PAUSED
        // Перезапуск автоматического скрытия контрола по истечении таймаута
        LaunchedEffect(
            rescheduleLamda,
            isPaused,
        ) {
            // A restart cancels the running coroutine together with its delay, so the hide happens
            // only after a full quiet period.
            rescheduleControlsHideLaunchedEffect(
                trailerPlayerState = trailerPlayerState,
                controlsVisible = controlsVisible,
                showTrailerFull = showTrailerFull,
                controlsWrapperFr = controlsWrapperFr,
            )
        }

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            ) {
                // This gets the same counter, focus requesters and collapse callback as the seek
                // bar, so both controls can restart the timer and move focus between each other.
                PlayPauseControl(
                    rescheduleControlsHide = rescheduleControlsHide,
                    trailerPlayerState = trailerPlayerState,
                    playPauseFr = playPauseFr,
                    seekBarFr = seekBarFr,
                    collapseTrailer = collapseTrailer,
                    modifier = Modifier.padding(start = 60.dp),
                )
                SeekBarControl(
                    rescheduleControlsHide = rescheduleControlsHide,
                    seekBarFr = seekBarFr,
                    playPauseFr = playPauseFr,
                    trailerInfoState = trailerInfoState,
                    trailerProgressState = trailerProgressState,
                    collapseTrailer = collapseTrailer,
                    modifier = Modifier.padding(start = 68.dp, end = 68.dp, bottom = 10.dp),
                )
                // Centred on its own, unlike the two controls above, which are placed by padding.
                DownIconText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}

private suspend fun rescheduleControlsHideLaunchedEffect(
    trailerPlayerState: State<TrailerPlayerState>,
    controlsVisible: MutableState<Boolean>,
    showTrailerFull: MutableState<Boolean>,
    controlsWrapperFr: DpadFocusRequester,
) {
    // Set first so that every restart shows the controls again, including when the trailer is
    // paused or collapsed.
    controlsVisible.value = true
    // На паузе контролы остаются видимыми
    if (showTrailerFull.value && trailerPlayerState.value.state != TrailerPlayerState.State.PAUSED) {
        delay(CONTROLS_HIDE_DELAY_MS)
        // Hiding the controls takes them out of composition in TrailerVideoAndControlsContent,
        // because its visibility check includes this flag.
        controlsVisible.value = false
        // Focus goes to the wrapper box so it does not stay on controls that are now gone, and the
        // wrapper then receives the remote keys.
        controlsWrapperFr.requestFocus()
    }
}
