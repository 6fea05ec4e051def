/*
 * Counts how often the owner finishes applying changes, and draws a stroke rectangle around the
 * content whose colour shows the count. A coroutine started in onAttach reports the count each
 * second and resets it to zero. onDetach and onReset stop that coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.compose.debug

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireOwner

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class TrafficLightModifier(
  var logRecompositionPerSecond: (Int) -> Unit,
) : Modifier.Node(), DrawModifierNode {

  /**
   * This is snapshot state read in draw, so each change, including the reset to zero, triggers a
   * redraw.
   */
  var recompositionPerSecond by mutableIntStateOf(0)
  private val stroke = Stroke()
  private var timerJob: Job? = null

  override fun ContentDrawScope.draw() {
    drawContent()

    // A zero-size node has no area to outline.
    if (size.width == 0f || size.height == 0f) return

    if (recompositionPerSecond > 0) {
      // For example, 3 gives green, 4 through 16 give yellow and 17 or more give red.
      val color = if (recompositionPerSecond in 1..<4) {
        Color.Green
      } else if (recompositionPerSecond in 4..<17) {
        Color.Yellow
      } else {
        Color.Red
      }

      drawRect(color = color, style = stroke)
    }
  }

  override fun onAttach() {
    val listener: () -> Unit = {
      recompositionPerSecond++
    }

    // The listener increments the counter each time the owner reports that it has finished
    // applying changes.
    requireOwner().registerOnEndApplyChangesListener(listener)

    // reports and resets the counter once per second
    timerJob = coroutineScope.launch {
      // The first report comes after one full second.
      delay(1000)
      yield()
      while (true) {
        logRecompositionPerSecond(recompositionPerSecond)
        recompositionPerSecond = 0
        delay(1000)
        yield()
      }
    }
  }

  override fun onDetach() {
    timerJob?.cancel()
  }

  override fun onReset() {
    timerJob?.cancel()
    recompositionPerSecond = 0
  }
}
