/*
 * Draws a fixed-size rating plate: a rounded, style-coloured rectangle holding the value text.
 * VarRatingPlate supplies every dimension, colour, corner radius, offset and font, keyed by the
 * given size and style, so this composable holds no layout numbers of its own. The text's test tag
 * is the caller's tag with "-ValueText" appended.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
fun DreamRatingPlate(
    valueStr: String,
    size: VarRatingPlate.Size,
    style: VarRatingPlate.Style,
    testTag: String,
    modifier: Modifier = Modifier
) {
    // The plate content is never laid out in reverse order
    val reversed = remember { false }
    // Height and width are set before drawBehind, so the background fills exactly the plate's
    // fixed size.
    val rootModifier = modifier
        .height(VarRatingPlate.ROOT.height(size))
        .width(VarRatingPlate.ROOT.width(size))
    // The lambda runs at draw time, so the fill colour and the corner radius are read there. The
    // radius is converted from dp to pixels with the current density and used for both corner
    // axes.
    val rootBackgroundModifier = rootModifier.drawBehind {
        val color = VarRatingPlate.ROOT.fillColor(style)
        val corner = VarRatingPlate.ROOT.rounding(size).toPx()
        drawRoundRect(color, cornerRadius = CornerRadius(corner, corner))
    }
    Row(
        modifier = rootBackgroundModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One offset pads both the top and the bottom of the text, and gravityY sets its vertical
        // alignment within the Row.
        val offsetY = VarRatingPlate.value.offsetY
        DsKitTextView(
            modifier = Modifier
                .reversablePadding(
                    reversed,
                    top = offsetY,
                    bottom = offsetY,
                )
                .align(gravityYToAlignment(VarRatingPlate.value.gravityY)),
            testTag = "$testTag-ValueText",
            lineCount = VarRatingPlate.value.lineCount,
            text = valueStr,
            color = VarRatingPlate.value.textColor(style),
            font = VarRatingPlate.value.typo(size),
        )
    }
}
