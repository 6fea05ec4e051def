/*
 * Paints the block's background as a rounded rectangle filling the whole draw area, with the color
 * taken from a State and the corner radius from the variant.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock

internal class DsKitBroadPosterBlockDrawBackground(
  private val backgroundColor: State<Color>,
  private val variant: DsBroadPosterBlock.Variant.BaseVariant,
): Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope): Unit {
    // rounding is converted to pixels with the draw scope's density, e.g. 8.dp at density 2.0
    // gives 16f, used for both x and y.
    val radius = with(drawScope) { this@DsKitBroadPosterBlockDrawBackground.variant.rounding.toPx() }
    // Omitting topLeft and size fills the full draw scope; backgroundColor.value is read on each
    // draw, so the latest state color is used.
    drawScope.drawRoundRect(
      color = this@DsKitBroadPosterBlockDrawBackground.backgroundColor.value,
      cornerRadius = CornerRadius(x = radius, y = radius)
    )
  }
}
