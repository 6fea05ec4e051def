/*
 * Fills the whole draw area with the stripe colour held in a Compose State.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Рисует полосу цветом stripeFillColor.
 */
internal class DreamArrowButtonStripeDraw(
  private val stripeFillColor: State<Color>,
) : (DrawScope) -> Unit {
  override operator fun invoke(
    drawScope: DrawScope,
  ) {
    // The State is read at draw time, so each draw uses the current colour; with no size or corner
    // radius given, the rectangle covers the whole scope and has square corners.
    drawScope.drawRoundRect(
      color = stripeFillColor.value,
    )
  }
}
