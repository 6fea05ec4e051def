/*
 * Renders a discount block: an outer Row holds an inner Row that fills the available space, paints
 * a rounded rectangle behind itself and places a circle text and a caption side by side. All
 * styling comes from VarDiscountBlock, including typography, colors, vertical gravity, corner
 * rounding and the caption's left offset. The caller supplies only the two strings, a test tag
 * and, optionally, a modifier and a screen width. The screen width selects a Grid, and that Grid
 * affects only the caption offset.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.Grid

/**
 * screenWidth defaults to the current screen width in dp, and passing a value fixes the grid
 * choice regardless of the device.
 */
@Composable
public fun DreamDiscountBlock(
    circleTextStr: String,
    captionStr: String,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Float = ru.valvonex.uikit.compose.screenWidthDp().value
) {
    // Widths of 600 dp or more select Grid.Wide and smaller widths select Grid.Narrow, so 411
    // gives Narrow and 600 gives Wide.
    val grid = if (screenWidth.dp >= 600.dp) Grid.Wide else Grid.Narrow
    // The root row is laid out in normal (not reversed) order
    val isRootReversed = remember { false }
    androidx.compose.foundation.layout.Row(
        modifier,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        // The circle row is laid out in normal (not reversed) order
        val isCircleReversed = remember { false }
        // Filling the full height and width makes the background rectangle drawn below cover the
        // entire row.
        androidx.compose.foundation.layout.Row(
            Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f)
                .drawBehind {
                    val circleFillColor = VarDiscountBlock.circle.fillColor
                    // Rounding is a dp value converted to pixels in the draw scope, and the same
                    // radius is used on both axes.
                    val circleRounding = VarDiscountBlock.circle.rounding.toPx()
                    drawRoundRect(
                        color = circleFillColor,
                        cornerRadius = androidx.compose.ui.geometry.CornerRadius(circleRounding, circleRounding)
                    )
                },
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            // Horizontal gravity sets text alignment inside the text's own bounds, while vertical
            // gravity positions the text within the row through align.
            val circleTextTextAlign = gravityToTextAlign(VarDiscountBlock.circleText.gravityX)
            val circleTextColor = VarDiscountBlock.circleText.textColor
            // Each text gets its own test tag built by adding a suffix to the caller's tag.
            DsKitTextView(
                style = VarDiscountBlock.circleText.typo,
                color = circleTextColor,
                text = circleTextStr,
                testTag = ("$testTag-CircleText"),
                textAlign = circleTextTextAlign,
                modifier = Modifier
                    .then(
                        Modifier.align(gravityYToAlignment(VarDiscountBlock.circleText.gravityY))
                    )
            )
            val captionColor = VarDiscountBlock.caption.textColor
            // The caption's left offset depends on the grid chosen above and is applied through
            // reversablePadding with the circle row's reversed flag.
            DsKitTextView(
                style = VarDiscountBlock.caption.typo,
                color = captionColor,
                text = captionStr,
                testTag = ("$testTag-CaptionText"),
                modifier = Modifier
                    .then(
                        Modifier.reversablePadding(isCircleReversed, VarDiscountBlock.caption.offsetLeft(grid))
                    )
                    .then(
                        Modifier.align(gravityYToAlignment(VarDiscountBlock.caption.gravityY))
                    )
            )
        }
    }
}

/**
 * The preview relies on the default modifier and the device's screen width.
 */
@Composable
private fun DreamDiscountBlockPreview0() {
    DreamDiscountBlock(
        "-29%",
        "Покупка коллекции выгоднее покупки по отдельности",
        "testTag",
    )
}
