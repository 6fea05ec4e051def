/*
 * Measures and places the central controls through a ConstraintLayout Measurer. Inside measure it
 * reads contentTracker and remeasureRequesterState, so writes from CentralControlsLayoutContent
 * and CentralControlsRemeasure re-run measurement. The Measurer first solves the constraint set
 * within the incoming constraints. The placement block then positions children from that solved
 * result.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

public class CentralControlsMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        contentTracker.value //workaround - just read this value to trigger recompose and remeasure after content was changed.
        val layoutDirection = this.layoutDirection
        // Solves the constraint set for these measurables within the parent's constraints and
        // returns the resulting container size, after applying the given optimization level.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel,
        )

        // read so that a remeasure request re-runs the measure
        remeasureRequesterState.value // just read this value

        // performLayout places the children using the positions computed by the performMeasure
        // call just above, so it must follow that call.
        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables)
        }
    }
}
