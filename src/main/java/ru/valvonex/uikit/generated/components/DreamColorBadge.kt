/*
 * Draws a fixed-size coloured badge. The Box takes its height and width from VarColorBadge.ROOT
 * and has no content. Its background is painted during the draw phase as a rounded rectangle whose
 * colour depends on the given style. Four previews render one badge for each style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun DreamColorBadge(style: VarColorBadge.Style, testTag: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(height = VarColorBadge.ROOT.height)
            .width(width = VarColorBadge.ROOT.width)
            .drawBehind {
                // fillColor is called with the style, so each style picks its own fill colour when
                // drawn.
                val color = VarColorBadge.ROOT.fillColor.invoke(style)
                // The rounding is turned into pixels inside the draw scope, which supplies the
                // density, and is then used for both corner axes.
                val radius = VarColorBadge.ROOT.rounding.toPx()
                drawRoundRect(color = color, cornerRadius = CornerRadius(radius, radius))
            }
    ) {}
}

@Preview
@Composable
private fun DreamColorBadgePreview0() {
    DreamColorBadge(style = VarColorBadge.Style.red, testTag = "testTag")
}

@Preview
@Composable
private fun DreamColorBadgePreview1() {
    DreamColorBadge(style = VarColorBadge.Style.green, testTag = "testTag")
}

@Preview
@Composable
private fun DreamColorBadgePreview2() {
    DreamColorBadge(style = VarColorBadge.Style.yellow, testTag = "testTag")
}

@Preview
@Composable
private fun DreamColorBadgePreview3() {
    DreamColorBadge(style = VarColorBadge.Style.blue, testTag = "testTag")
}
