/*
 * Renders the top block of the subscription screen as a full-width column that holds the screen
 * title and, only when hasHeaderDesc is true, a HeaderFooter section. The same flag picks a
 * DsColor.metz background or a transparent one, so the colour and the content change together.
 * Events from the footer's restore-button callback go straight to fireEvent, and both children use
 * formatTestTag for their test tags.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * subscriptionState is passed as a State rather than a value, so its .value is read here and
 * inside HeaderFooter, where Compose tracks the reads for recomposition.
 */
@Composable
internal fun Header(
    subscriptionState: State<SubscriptionState>,
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    hasHeaderDesc: Boolean,
    headerTextWidth: Dp,
    justPsMethodBlockWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier
) {
    // padding comes after background in the modifier chain, so the coloured area also covers the
    // 24 dp top gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color =
                    if (hasHeaderDesc)
                        DsColor.metz.color
                    else Color.Transparent,
                shape = RectangleShape
            )
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title gets paddingStartEnd on both sides; the column itself adds no horizontal
        // padding.
        ScreenTitle(
            title = subscriptionState.value.title,
            modifier = Modifier.padding(
                start = paddingStartEnd, end = paddingStartEnd
            ),
            getTestTag = formatTestTag
        )

        // When the flag is false, only the title is drawn, and dpad, the two widths and fireEvent
        // go unused.
        if (hasHeaderDesc)
            HeaderFooter(
                subscriptionState = subscriptionState,
                dpad = dpad,
                headerTextWidth = headerTextWidth,
                justPsMethodBlockWidth = justPsMethodBlockWidth,
                onRestoreButtonClick = { event -> fireEvent(event) },
                getTestTag = formatTestTag
            )
    }
}
