/*
 * Draws a 32dp volume toggle for the horizontal flow block: an outer clickable Box holds a rounded
 * background layer and a centered icon. Clicks go to FlowHorizontalBlockClick, built from the same
 * fireEvent callback. The icon reads volumeState.value during composition, so a new
 * FlowVolumeState recomposes the button and swaps the icon.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.utils.SoleaItem

// Clickable volume button: a rounded background with the volume-on or
// volume-off icon, chosen from the current FlowVolumeState.

internal class FlowHorizontalBlockIconContent(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val volumeState: State<FlowVolumeState>,
) {
    @Composable
    operator fun invoke() {
        // The click handler is remembered and keyed on fireEvent, so a new
        // FlowHorizontalBlockClick is built only when the callback instance changes, not on every
        // recomposition. Padding comes before size and clickable, so the touch area is the 32dp
        // square inside the 8dp margin.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .combinedClickable(
                    onClick = remember(fireEvent) { FlowHorizontalBlockClick(fireEvent) },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The background is a separate child composed before the icon, so it draws underneath
            // it. The graphics layer, clip and color apply only to this child.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(FlowHorizontalBlockGraphicsLayerBlock)
                    .clip(RoundedCornerShape(8.dp))
                    .background(DsColor.osaka.color),
            )
            // The Image is composed inside the helper's callback with the painter it provides. It
            // is aligned Center explicitly, overriding the Box's TopStart content alignment, and
            // has no content description.
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(
                    if (volumeState.value.isVolumeOn) SoleaTypedItem.player_volumeMax_16 else SoleaTypedItem.player_volumeOff_16,
                    SoleaColors.white,
                ),
                1.0f,
            ) { painter ->
                Image(painter = painter, contentDescription = null, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
