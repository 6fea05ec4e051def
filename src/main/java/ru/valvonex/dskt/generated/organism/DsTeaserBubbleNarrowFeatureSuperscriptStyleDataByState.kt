/*
 * Supplies Narrow.featureSuperscriptStyleDataByState: every TouchState, including any beyond the
 * three named, yields the same private example string.
 */
package ru.valvonex.dskt.generated.organism

import ru.valvonex.dskt.TouchState

internal object DsTeaserBubbleNarrowFeatureSuperscriptStyleDataByState : (TouchState) -> String {
  override operator fun invoke(
    state: TouchState,
  ): String = when (state) {
    TouchState.Idle -> example
    TouchState.Focused -> example
    TouchState.Touched -> example
    else -> example
  }
  
  private val example: String = "null"
}
