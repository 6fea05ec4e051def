/*
 * Draws a vertical stack of an optional two-line caption and a subscribe button, with every
 * string, alignment and padding supplied by the caller. The button's click calls straight through
 * to onClick.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The paywall's bottom block in PlayerPaywall: the description (the subscription's name) over the
 * subscribe button, whose caption is the title. Portrait fills the width, landscape keeps the
 * button at most subscriptionButtonHorizontalPadding wide. hasTitleImage and insideElementsSize
 * are PlayerPaywall's layout state, handed on as it holds them.
 */
@Composable
internal fun PlayerPaywallInfo(
    modifier: Modifier,
    onClick: () -> Unit,
    description: String,
    title: String,
    isLandscape: Boolean,
    hasTitleImage: MutableState<Boolean?>,
    insideElementsSize: IntSize,
    horizontalAlignment: Alignment.Horizontal,
    horizontalPadding: Dp,
    subscriptionButtonHorizontalPadding: Dp,
    subscriptionButtonBottomPadding: Dp,
) {
    // The column spans the full width minus horizontalPadding on each side and keeps 8 dp between
    // its children.
    Column(
        modifier = modifier
            .recomposeTrafficLight()
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = horizontalAlignment,
    ) {
        // An empty description emits no text at all, so the button sits alone with no 8 dp gap
        // above it. The text is centred only when the column itself is centred horizontally, and
        // starts at the leading edge for any other alignment.
        if (description.isNotEmpty()) {
            DsKitTextView(
                DsTypo.metioche,
                DsColor.sofia.color,
                "",
                Modifier.recomposeTrafficLight(),
                text = description,
                maxLines = 2,
                textAlign = if (horizontalAlignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start
            )
        }
        // In landscape the button is only capped, at the value of
        // subscriptionButtonHorizontalPadding used as a maximum width, so it may be narrower. In
        // portrait it always fills the column. The bottom padding applies in both cases.
        DsKitButton(
            { onClick() },
            "WatchWithSubscriptionButton",
            Modifier
                .recomposeTrafficLight()
                .conditional(
                    isLandscape,
                    { widthIn(max = subscriptionButtonHorizontalPadding) },
                    { fillMaxWidth() }
                )
                .padding(bottom = subscriptionButtonBottomPadding),
            AnnotatedString(title),
            size = DsButton.Size.Pest,
            style = DsButton.Style.Kioshi,
            align = DsButton.TextAlign.Center
        )
    }
}
