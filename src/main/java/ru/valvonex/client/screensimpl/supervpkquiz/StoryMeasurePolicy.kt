package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy that measures and lays out the story's constraint layout with [measurer].
 */
class StoryMeasurePolicy(
    private val contentTracker: MutableState<Int>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read so that changes of the tracked content trigger a remeasure.
        contentTracker.value
        // Measures all children against the constraint set within the incoming constraints. The
        // returned size becomes this layout's own size.
        val layoutSize = measurer.performMeasure(
            constraints,
            this.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel,
        )
        // Read so that remeasure requests trigger a remeasure.
        remeasureRequesterState.value
        // Children are placed by the same measurer that measured them, so placement uses the
        // positions computed just above.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
