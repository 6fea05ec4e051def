/*
 * Provides knob buttons for Compose in two forms. The first draws the knob itself, animating fill
 * and stroke colors and a press scale from one shared touch-and-focus state. The second hosts the
 * view-based UiKitKnob inside an AndroidView. A preview lays out every size against every style,
 * and both knob functions apply their test tag last in the modifier chain.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsKnob
import ru.valvonex.uikit.UiKitKnob
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the knob as an Image whose shape, stroke and icon insets come from size and whose colors
 * follow the touch state. The icon is soleaIcon recolored with the style's icon color, or the
 * style's own icon when soleaIcon is null.
 */
@Composable
fun DsKitKnob(
    style: DsKnob.Style.BaseStyle,
    size: DsKnob.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    soleaIcon: SoleaItem? = null,
    onClick: () -> Unit = { },
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
) {
    // Screens narrower than 600 dp take transition durations and scale ratios from DsKnob.narrow,
    // and wider ones from DsKnob.wide. For example, a 411 dp screen picks narrow and a 720 dp
    // screen picks wide.
    val narrow = if (screenWidthDp() < 600.dp) DsKnob.narrow else DsKnob.wide

    // This single state drives both color animations and the click scale animation, so all three
    // react to the same touch or focus change.
    val touchState = rememberTouchAndFocusState(focusRequester)

    // The selector lambda is remembered per style, so a new one is built only when style changes.
    val strokeColorState by animateTouchFocusColor(
        touchState,
        "strokeColor",
        narrow.transitionDurationByState,
        remember(style) { { state: TouchState -> style.strokeColorByState(state) } },
    )

    val fillColorState by animateTouchFocusColor(
        touchState,
        "fillColor",
        narrow.transitionDurationByState,
        remember(style) { { state: TouchState -> style.fillColorByState(state) } },
    )

    val soleaItem = if (soleaIcon != null) {
        soleaIcon.withColor(style.iconColorKey)
    } else {
        SoleaItem(style.icon, style.iconColorKey)
    }

    val painter = rememberSoleaPainter(soleaItem, 1f)

    // Background and border cover the full size with the same rounding, and padding then insets
    // the icon area, which ContentScale.FillBounds stretches to fill.
    Image(
        painter,
        null,
        modifier
            .size(size.size)
            .background(
                color = fillColorState,
                shape = RoundedCornerShape(size.rounding),
            )
            .border(
                width = size.strokeSize,
                color = strokeColorState,
                shape = RoundedCornerShape(size.rounding),
            )
            .padding(
                horizontal = size.iconOffsetX,
                vertical = size.iconOffsetY,
            )
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester(),
                animation = ClickAnimation.scaleByTouchState(
                    touchState = touchState,
                    durationSelector = narrow.transitionDurationByState,
                    scaleSelector = narrow.scaleRatioByState,
                ),
            )
            .testTag(testTag),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * The factory builds the UiKitKnob once, with styleRes and drawableRes. Later recompositions only
 * pass the existing view to update, so changes after creation have to go through update.
 */
@Composable
fun DsKitKnob(
    styleRes: Int,
    drawableRes: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    update: (UiKitKnob) -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            UiKitKnob(context, styleRes).apply {
                setIcon(drawableRes)
            }
        },
        modifier = modifier
            .testTag(testTag),
        update = {
            update(it)
        }
    )
}

@Preview
@Composable
private fun DsKitKnobBlockPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each size gets one row, and each style one knob in that row, drawn with
        // SoleaItem.NOTHING and an empty test tag.
        for (size in DsKnob.Size.all.values) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                for (style in DsKnob.Style.all.values) {
                    DsKitKnob(style, size, "", Modifier.padding(8.dp), SoleaItem.NOTHING)
                }
            }
        }
    }
}
