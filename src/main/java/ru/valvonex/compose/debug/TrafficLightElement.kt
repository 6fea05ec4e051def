/*
 * Element for the traffic-light node, carrying the per-second log callback. The no-argument
 * constructor uses a shared empty callback, so such elements compare equal.
 */
package ru.valvonex.compose.debug

import androidx.compose.ui.node.ModifierNodeElement

internal class TrafficLightElement(val log: (Int) -> Unit) : ModifierNodeElement<TrafficLightModifier>() {
  constructor() : this(noLog)

  override fun create(): TrafficLightModifier {
    return TrafficLightModifier(log)
  }

  /**
   * Swaps the callback on the existing node, so its timer and counter are kept.
   */
  override fun update(node: TrafficLightModifier) {
    node.logRecompositionPerSecond = log
  }

  override fun equals(other: Any?): Boolean {
    return other is TrafficLightElement && other.log == log
  }

  override fun hashCode(): Int {
    return log.hashCode()
  }

  companion object {
    private val noLog: (Int) -> Unit = {}
  }
}
