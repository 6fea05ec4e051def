/*
 * Holds every argument for PlayPauseControl and renders it when invoked, so one composable call
 * can be passed around as an object. The counter, both focus requesters and collapseTrailer are
 * forwarded as they are, which gives the play/pause control the seek bar's focus target and the
 * shared counter.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class PlayPauseControlContent(
    private val rescheduleControlsHide: MutableIntState,
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val playPauseFr: DpadFocusRequester,
    private val seekBarFr: DpadFocusRequester,
    private val collapseTrailer: (Boolean) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PlayPauseControl(
            rescheduleControlsHide = rescheduleControlsHide,
            trailerPlayerState = trailerPlayerState,
            playPauseFr = playPauseFr,
            seekBarFr = seekBarFr,
            collapseTrailer = collapseTrailer,
            modifier = modifier
        )
    }
}
