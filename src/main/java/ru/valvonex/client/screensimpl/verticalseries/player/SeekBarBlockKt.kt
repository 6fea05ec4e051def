package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.uikit.compose.ds.DsKitSeekbar
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState

/**
 * Seek bar of one vertical-series page. The position state holds milliseconds and the seek bar
 * works in seconds; a finished drag fires PlayerSeekToEvent with the position in milliseconds.
 * While the thumb is held, seeking and the expanded flag are on, so the controls stay shown.
 */
@Composable
fun SeekBarBlock(
    onSeekingChanged: (Boolean) -> Unit,
    playerPositionState: State<VerticalSeriesPlayerPositionState>,
    isSeekBarExpandedState: MutableState<Boolean>,

    isTrailer: Boolean,
    testTag: String,

    modifier: Modifier = Modifier
) {
    val screenLocals = LocalScreen.current
    // Built per playerPositionState instance and overall duration, with the overall duration passed as
    // both the buffered and the duration values; later positions arrive through the assignments below.
    val seekbarState = remember(playerPositionState, playerPositionState.value.playerOverallDuration) {
        DsKitSeekbarState(
            playerPositionState.value.playerCurrentPosition / 1000,
            playerPositionState.value.playerOverallDuration / 1000,
            playerPositionState.value.playerOverallDuration / 1000,
            emptyList(),
            playerPositionState.value.playerPositionText,
            playerPositionState.value.playerOverallDurationText
        )
    }
    val isTouched = remember { mutableStateOf(false) }
    // Follows the newest position on every recomposition, except while the user drags the thumb.
    if (!isTouched.value) {
        seekbarState.progressInSeconds = playerPositionState.value.playerCurrentPosition / 1000
        seekbarState.progressText = playerPositionState.value.playerPositionText
    }
    seekbarState.durationText = playerPositionState.value.playerOverallDurationText
    DsKitSeekbar(
        value = seekbarState,
        globalTag = testTag,
        onDragListener = { seconds ->
            if (!isTouched.value) {
                isTouched.value = true
                isSeekBarExpandedState.value = true
                onSeekingChanged(true)
            }
            seekbarState.setPosition(seconds.toFloat())
        },
        onSeekFinished = { seconds ->
            isTouched.value = false
            isSeekBarExpandedState.value = false
            onSeekingChanged(false)
            screenLocals.fireEvent(VerticalSeriesPlayerScreenEvents.PlayerSeekToEvent(seconds * 1000))
        },
        modifier = modifier
    )
}
