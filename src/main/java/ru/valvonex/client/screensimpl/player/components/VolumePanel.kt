/*
 * Shows a volume control overlay for about a second each time the volume in the given state
 * changes, then hides it. The visibility flag is remembered local state, switched on and off by an
 * effect keyed on the volume. The level icon and the top padding are worked out again on each
 * recomposition.
 */
package ru.valvonex.client.screensimpl.player.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsVolumeControl
import ru.valvonex.models.screen.state.player.PlayerVolumeState
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitVolumeControl

@Composable
internal fun VolumePanel(
    volumeState: State<PlayerVolumeState>,
    isFullScreen: Boolean,
    description: String,
    modifier: Modifier,
) {
    val isVolumePanelVisible = remember {
        mutableStateOf(false)
    }
    val volume = volumeState.value.volume
    // Keyed on volume, so a new value cancels the pending hide and restarts the one-second timer.
    // Negative volumes, such as the -1 default, never show the panel.
    LaunchedEffect(volume) {
        if (volume < 0) return@LaunchedEffect
        isVolumePanelVisible.value = true
        delay(1_000)
        isVolumePanelVisible.value = false
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Fullscreen uses a fixed 30dp gap; otherwise the panel sits 8dp below the status bar.
        val padding: Dp = if (isFullScreen) 30.dp else statusBarHeightDp().dp + 8.dp
        // The first matching branch wins: 0 is Off, 1 to 20 are Min (20 matches Min before Mid),
        // 21 to 40 are Mid and 41 is Max.
        val ddsVolume = when {
            volume == 0 -> DsVolumeControl.Level.Off
            volume in 0..20 -> DsVolumeControl.Level.Min
            volume in 20..40 -> DsVolumeControl.Level.Mid
            else -> DsVolumeControl.Level.Max
        }

        DsKitVolumeControl(
            level = ddsVolume,
            volume,
            mode = DsVolumeControl.Mode.WithValueBlock,
            visible = isVolumePanelVisible.value,
            testTag = description,
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .padding(
                    top = padding
                )
        )
    }
}
