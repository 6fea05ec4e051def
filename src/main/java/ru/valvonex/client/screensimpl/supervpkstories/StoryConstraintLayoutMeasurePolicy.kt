/*
 * Measure policy for a constraint layout: the captured Measurer solves the constraint set against
 * the incoming constraints, and placement is handed to StoryConstraintLayoutPlacementLambda, which
 * uses the same Measurer.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class StoryConstraintLayoutMeasurePolicy (
  private val `$contentTracker`: MutableState<Boolean?>,
  private val `$measurer`: Measurer,
  private val `$constraintSet`: ConstraintSetForInlineDsl,
  private val `$optimizationLevel`: Int,
  private val `$remeasureRequesterState`: MutableState<Boolean>
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Reading the states makes measuring depend on them
    `$contentTracker`.value
     // The solver returns the container size, and `$optimizationLevel` is passed to it unchanged.
     val layoutSize: IntSize = `$measurer`.performMeasure(constraints, layoutDirection, `$constraintSet`,
            measurables, `$optimizationLevel`)
    // StoryConstraintLayoutRemeasureLambda flips this flag, which ties its requests to a new
    // measure pass.
    `$remeasureRequesterState`.value
    // Placement must reuse this Measurer because it holds the results of performMeasure.
    return layout(layoutSize.width, layoutSize.height, StoryConstraintLayoutPlacementLambda(`$measurer`, measurables))
  }
}
