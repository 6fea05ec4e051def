/*
 * Draws a warning stripe: one caption text laid out by a row measure policy over a background
 * whose fill color is picked by the given style. Padding, typography, text color, line limit and
 * maximum height all come from VarWarningStripe, and this composable only wires them together. The
 * background is painted behind the padded caption, and the stripe's height is capped. Three
 * previews show the same caption in different styles.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * The text child's test tag is built from testTag, so "stripe" gives "stripe-CaptionText".
 */
@Composable
fun DreamWarningStripe(
    captionStr: String,
    style: VarWarningStripe.Style,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Remembered as false, so the row policy is used unchanged and reversablePadding receives
    // false.
    val isReversed = remember { false }
    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
    // Mirror the row layout when the stripe is reversed
    val measurePolicy = remember(rowPolicy) {
        if (isReversed) ReversedMeasurePolicy(rowPolicy) else rowPolicy
    }
    // The caption is the only child. drawBehind paints before it, and drawRoundRect with no corner
    // radius given fills the bounds with square corners.
    Layout(
        content = {
            DsKitTextView(
                typo = VarWarningStripe.caption.typo,
                textColor = VarWarningStripe.caption.textColor,
                testTag = "$testTag-CaptionText",
                modifier = Modifier
                    .reversablePadding(
                        isReversed,
                        VarWarningStripe.ROOT.padLeft,
                        VarWarningStripe.ROOT.padTop,
                        VarWarningStripe.ROOT.padRight,
                        VarWarningStripe.ROOT.padBottom
                    ),
                text = captionStr,
                lineCountMax = VarWarningStripe.caption.lineCountMax
            )
        },
        modifier = modifier
            .heightIn(max = VarWarningStripe.ROOT.heightMax)
            .drawBehind { drawRoundRect(color = VarWarningStripe.ROOT.fillColor(style)) },
        measurePolicy = measurePolicy
    )
}
/**
 * Each preview passes the same long caption, so wrapping under the line limit can be compared
 * across the three styles.
 */
@Preview(showBackground = false, showSystemUi = false)
@Composable
private fun DreamWarningStripePreview0() {
    DreamWarningStripe(
        captionStr = "all your base are belong to us • all your base are belong to us • all your base are belong to us",
        style = VarWarningStripe.Style.xoosh,
        testTag = "testTag"
    )
}
@Preview(showBackground = false, showSystemUi = false)
@Composable
private fun DreamWarningStripePreview1() {
    DreamWarningStripe(
        captionStr = "all your base are belong to us • all your base are belong to us • all your base are belong to us",
        style = VarWarningStripe.Style.kulan,
        testTag = "testTag"
    )
}
@Preview(showBackground = false, showSystemUi = false)
@Composable
private fun DreamWarningStripePreview2() {
    DreamWarningStripe(
        captionStr = "all your base are belong to us • all your base are belong to us • all your base are belong to us",
        style = VarWarningStripe.Style.sacad,
        testTag = "testTag"
    )
}
