/*
 * Draws a colored rounded rectangle whose height, width and corner rounding come from one of two
 * DsColorBadge presets, chosen by screen width. The fill color comes from the given style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsColorBadge
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitColorBadge(
    style: DsColorBadge.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier
) {
    val screenSize = screenWidthDp()
    // Widths of 600dp or more pick the wide preset, so exactly 600dp is wide and 599dp is narrow.
    val size = if (screenSize >= 600.dp) {
        DsColorBadge.wide
    } else {
        DsColorBadge.narrow
    }

    // Clipping before the background keeps the rectangular fill inside the rounded corners. The
    // box has no content, so the modifier chain alone gives it its size.
    Box(
        modifier = modifier
            .height(size.height)
            .width(size.width)
            .clip(RoundedCornerShape(size.rounding))
            .background(style.fillColor, RectangleShape)
            .testTag(testTag)
    )
}
