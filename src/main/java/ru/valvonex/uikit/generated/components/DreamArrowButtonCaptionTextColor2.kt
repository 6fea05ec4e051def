/*
 * Turns VarArrowButton.caption.textColor into a function from TouchState to Color, with the
 * variation fixed when the object is built.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState

/**
 * Проперти textColor подписи DreamArrowButton для заданной вариации.
 */
internal class DreamArrowButtonCaptionTextColor2(
  private val variation: VarArrowButton.Variation,
) : (TouchState) -> Color {
  /**
   * Only the touch state changes from one call to the next.
   */
  override fun invoke(first: TouchState): Color = VarArrowButton.caption.textColor(variation, first)
}
