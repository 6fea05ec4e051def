/*
 * Holds every argument for SeekBarControl and renders it when invoked, keeping one composable call
 * as a reusable object. Besides seekBarFr, it carries playPauseFr and the shared
 * rescheduleControlsHide counter, so the seek bar control has the play/pause focus target and the
 * same counter. Trailer info and progress stay wrapped in State and are passed on unread.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class SeekBarControlContent(
    private val rescheduleControlsHide: MutableIntState,
    private val seekBarFr: DpadFocusRequester,
    private val playPauseFr: DpadFocusRequester,
    private val trailerInfoState: State<TrailerInfoState>,
    private val trailerProgressState: State<TrailerProgressState>,
    private val collapseTrailer: (Boolean) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SeekBarControl(
            rescheduleControlsHide = rescheduleControlsHide,
            seekBarFr = seekBarFr,
            playPauseFr = playPauseFr,
            trailerInfoState = trailerInfoState,
            trailerProgressState = trailerProgressState,
            collapseTrailer = collapseTrailer,
            modifier = modifier
        )
    }
}
