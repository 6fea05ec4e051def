/*
 * Requests a remeasure by flipping the boolean that the measure policy reads and by marking the
 * constraint set as dirty.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class StoryConstraintLayoutRemeasureLambda (
  private val `$remeasureRequesterState`: MutableState<Boolean>,
  private val `$constraintSet`: ConstraintSetForInlineDsl
) : () -> Unit {
  override fun invoke() {
    `$remeasureRequesterState`.value = !`$remeasureRequesterState`.value
    `$constraintSet`.knownDirty = true
  }
}
