/*
 * Draws up to two buttons side by side from optional button states and reports which of them were
 * shown once the row becomes visible. Visibility goes from the row's onVisibilityChanged modifier
 * into a remembered flag. SubscribeToVisibleSingleItem watches that flag together with
 * scrollingToPlayerContainer, and its callback calls onFirstVisible or onSecondVisible only for
 * states that are present. buildTitle turns each title and subtitle into text in which the
 * discount price is dimmed wherever it appears.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * idName is the row's test tag and also the prefix of each button's tag, so "offer" gives
 * "offerFirstButton" and "offerSecondButton".
 */
@Composable
internal fun HomerButtonsRow(
    first: ButtonItemState?,
    second: ButtonItemState?,
    scrollingToPlayerContainer: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    onClickFirst: () -> Unit,
    onClickSecond: () -> Unit,
    idName: String,
    onFirstVisible: () -> Unit,
    onSecondVisible: () -> Unit,
) {
    // Set by onVisibilityChanged on the row below; the visibility subscription keys off this flag.
    var isVisible by remember { mutableStateOf(false) }
    // Each shown button is reported to the caller, which sends its block's visible event (as
    // ButtonsBlockNew does for the same buttons).
    SubscribeToVisibleSingleItem(isVisible, 0, scrollingToPlayerContainer) {
        // A null state draws no button, so its visible callback is skipped as well.
        if (first != null) onFirstVisible()
        if (second != null) onSecondVisible()
    }

    Row(
        modifier
            .onVisibilityChanged {isVisible = it }
            .fillMaxWidth()
            .testTag(idName),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each button takes weight(1f), so a lone button fills the row and two buttons split it
        // evenly with 8dp between them.
        first?.let { item ->
            val title = buildTitle(item.title, item.discountPrice)
            // Only the subtitle's characters are passed on, because secondaryText takes plain
            // text, so the span styling from buildTitle does not reach it.
            val subtitle = buildTitle(item.subtitle, item.discountPrice)?.text

            // An icon value of 0 means no icon: takeIf turns it into a null leadingItem.
            DsKitButton(
                onClick = onClickFirst,
                testTag = idName + "FirstButton",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .weight(1f),
                title = title,
                secondaryText = subtitle,
                iconMode = DsButton.IconMode.WithIcon,
                leadingItem = item.icon.takeIf { it != 0 }?.let { SoleaItem.iconOf(it, "sofia") },
                size = DsButton.Size.Motaro,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center
            )
        }

        // Built like the first button except for style Makoto and its own click handler and tag
        // suffix.
        second?.let { item ->
            val title = buildTitle(item.title, item.discountPrice)
            val subtitle = buildTitle(item.subtitle, item.discountPrice)?.text

            DsKitButton(
                onClick = onClickSecond,
                testTag = idName + "SecondButton",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .weight(1f),
                title = title,
                secondaryText = subtitle,
                iconMode = DsButton.IconMode.WithIcon,
                leadingItem = item.icon.takeIf { it != 0 }?.let { SoleaItem.iconOf(it, "sofia") },
                size = DsButton.Size.Motaro,
                style = DsButton.Style.Makoto,
                textAlign = DsButton.TextAlign.Center
            )
        }
    }
}

// Dims the discount price part of the text; returns null for empty text
fun buildTitle(raw: String?, discount: String?): AnnotatedString? {
    val builder = AnnotatedString.Builder()
    raw?.let { builder.append(it) }
    discount?.let {
        // Only the first occurrence of the discount inside raw is styled. For raw "Buy for 99 ₽"
        // and discount "99 ₽", idx is 8 and the span covers 8 until 12. If raw is null or does not
        // contain the discount, idx is -1 and no style is added.
        val idx = (raw?.indexOf(discount) ?: -1)
        if (idx >= 0) {
            // The discount text keeps the sofia color but at 60% opacity.
            val style = SpanStyle(
                color = DsColor.sofia.color.alpha(0.6f),
            )
            builder.addStyle(style, start = idx, end = idx + discount.length)
        }
    }

    // The result is null when raw is null or empty, even if a discount is given, since the
    // discount alone appends no text.
    return builder.toAnnotatedString()
        .takeIf { it.text.isNotEmpty() }
}
