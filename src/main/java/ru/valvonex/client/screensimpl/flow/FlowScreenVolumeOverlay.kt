/*
 * Draws the volume indicator as composable content for an animated visibility block. A row at the
 * top centre of a full-size box holds the native volume control and a text label showing the
 * numeric level. Both read the same volumeState, so the control and the number change together.
 * The factory builds the native view once, and the update object refreshes it whenever the level
 * changes.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

internal class FlowScreenVolumeOverlay(
    private val volumeState: State<VolumeState>,
    private val screen: FlowScreen,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The full-size box gives the row a parent area to align against at the top centre.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .safeDrawingPadding()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AndroidView(
                    factory = FlowScreenVolumeControlFactory,
                    update = remember(volumeState) { FlowScreenVolumeLevelUpdate(volumeState = volumeState) },
                )
                // Reading volumeState.value for the text recomposes the label whenever the level
                // changes, and the screen's formatTestTag builds the test tag.
                DsKitTextView(
                    testTag = screen.formatTestTag("VolumeLevel"),
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                        ),
                    typography = DsTypo.clymenti,
                    color = DsColor.sofia.color,
                    text = volumeState.value.level.toString(),
                )
            }
        }
    }

}
