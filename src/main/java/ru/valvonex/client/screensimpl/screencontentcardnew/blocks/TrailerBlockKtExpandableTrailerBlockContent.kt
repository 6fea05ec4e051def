/*
 * Draws the bottom-aligned row under a trailer: the duration text, then a fullscreen control
 * button, then a fixed gap at the right edge. The button does no work of its own; it forwards taps
 * to the onExpandClick callback from the caller. Each child carries the recomposition debug
 * modifier.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun ExpandableTrailerBlockContent(
    trailerInfoState: TrailerInfoState,
    screen: ScreenLocals,
    onExpandClick: () -> Unit
) {
    // Bottom alignment lines up the bottom edges of the padded children, so the paddings set the
    // gap: the text content sits 26dp above the row bottom and the icon 10dp above, 16dp apart.
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        // A null durationText falls back to an empty string, so the row keeps its layout when no
        // duration is known.
        DsKitTextView(
            DsTypo.kleodora,
            DsColor.sofia.color,
            "",
            modifier = Modifier.recomposeTrafficLight()
                .padding(bottom = 26.dp),
            text = trailerInfoState.durationText.orEmpty()
        )

        // The same formatted tag goes both to the modifier and to the testTag parameter, so the
        // button can be found through either one.
        DsKitControlButton(
            styleIn = DsControlButton.Style.Zero,
            sizeIn = DsControlButtonSize,
            soleaItem = SoleaItem(
                item = SoleaTypedItem.player_fullscreen_20,
                tintColor = SoleaColors.white
            ),
            onClick = onExpandClick,
            modifier = Modifier.recomposeTrafficLight()
                .padding(top = 24.dp, bottom = 10.dp)
                .testTag(screen.format("FullScreenIcon")),
            testTag = screen.format("FullScreenIcon"),
        )

        // The 12dp spacer keeps the button off the row's right edge.
        Spacer(
            modifier = Modifier.recomposeTrafficLight()
                .width(12.dp)
        )
    }
}
