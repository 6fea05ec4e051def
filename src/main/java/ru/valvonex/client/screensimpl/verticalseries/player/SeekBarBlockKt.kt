package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.uikit.compose.ds.DsKitSeekbar
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState

@Composable
fun SeekBarBlock(
    onProgressInSeconds: (Any?) -> Unit,
    playerPositionState: State<VerticalSeriesPlayerPositionState>,
    alsoSaveSeekbarKeyInState: MutableState<Any?>,

    seekbarIsFocused: Boolean,
    playerSpeedTextResId: String,

    modifier: Modifier = Modifier
) {
    val screenLocals = LocalScreen.current
    // Built once per playerPositionState instance, with the overall duration passed as both the
    // second and third arguments; later values arrive through the assignments below.
    val seekbarState = remember(playerPositionState) {
        DsKitSeekbarState(
            playerPositionState.value.playerCurrentPosition,
            playerPositionState.value.playerOverallDuration,
            playerPositionState.value.playerOverallDuration,
            emptyList(),
            playerPositionState.value.playerPositionText,
            playerPositionState.value.playerOverallDurationText
        )
    }
    // Reassigned on every recomposition so the remembered state follows the newest position and
    // texts.
    seekbarState.progressInSeconds = playerPositionState.value.playerCurrentPosition
    seekbarState.progressText = playerPositionState.value.playerPositionText
    seekbarState.durationText = playerPositionState.value.playerOverallDurationText
    DsKitSeekbar(
        onProgressInSeconds = remember(alsoSaveSeekbarKeyInState, seekbarState) { { focusedPosition: Any? ->
            alsoSaveSeekbarKeyInState.value = focusedPosition
            // The preview shows the current progressText, not text for the moved position.
            seekbarState.previewText = seekbarState.progressText
        } },
        onCommitProgressInSeconds = remember(alsoSaveSeekbarKeyInState, onProgressInSeconds, seekbarIsFocused, screenLocals) { { focusedPosition: Any? ->
            alsoSaveSeekbarKeyInState.value = null
            // The stored key is already cleared when the committed position is forwarded.
            onProgressInSeconds(focusedPosition)
            // seekbarIsFocused is a remember key, so this check never reads an outdated focus
            // value.
            if (seekbarIsFocused) {
                screenLocals.waterfall.select(focusedPosition)
            }
        } },
        seekbarState = seekbarState,
        contentDescription = playerSpeedTextResId,
        modifier = modifier
    )
}
