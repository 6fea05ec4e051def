/*
 * Turns VarArrowButton.stripe.fillColor into a function from TouchState to Color, with the
 * variation fixed when the object is built.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

/**
 * Проперти fillColor полосы DreamArrowButton для заданной вариации.
 */
internal class DreamArrowButtonStripeFillColor2(
  private val variation: VarArrowButton.Variation,
) : (TouchState) -> Color {
  /**
   * Only the touch state changes from one call to the next.
   */
  override fun invoke(first: TouchState): Color = VarArrowButton.stripe.fillColor(variation, first)
}
