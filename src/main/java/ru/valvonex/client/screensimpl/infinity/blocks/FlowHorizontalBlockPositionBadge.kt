/*
 * Shows a countdown badge pinned to the bottom-end corner of the Box whose scope is passed in.
 * Reading playerPositionState.value during composition recomposes the badge on each position
 * update.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.utils.DateUtils

// Bottom-end badge showing the remaining playback time, computed in seconds
// from (mFlowPlayerOverallDuration - mFlowPlayerCurrentPosition).

internal class FlowHorizontalBlockPositionBadge(
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val boxScope: BoxScope,
) {
    @Composable
    operator fun invoke() {
        val pos = playerPositionState.value
        // The difference is divided by 1000 to get seconds. For example, duration 90000 and
        // position 30000 give 60000 / 1000 = 60.
        val remainingSec = (pos.mFlowPlayerOverallDuration - pos.mFlowPlayerCurrentPosition) / 1000
        DsKitTextBadge(
            DateUtils.formatTime(remainingSec),
            DsTextBadge.Size.Dadom,
            DsTextBadge.Style.Abel,
            "",
            modifier = with(boxScope) {
                // align exists only inside BoxScope, so the stored scope is entered with with().
                // Padding follows align, which insets the badge 8dp from the corner.
                Modifier.align(Alignment.BottomEnd)
            }.padding(8.dp),
        )
    }
}
