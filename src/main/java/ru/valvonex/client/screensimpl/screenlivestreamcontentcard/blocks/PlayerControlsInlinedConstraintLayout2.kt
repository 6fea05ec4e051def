/*
 * Measure policy that runs the constraint solver over the children, sizes the layout from the
 * result, and places the children using the solved positions.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class PlayerControlsInlinedConstraintLayout2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the value during measure makes this pass depend on the state, so any write that
        // counts as a change triggers a new measure.
        this@PlayerControlsInlinedConstraintLayout2.contentTracker.value
                val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel,
            )
        // Read for the same reason; a flip such as the one in the invalidation callback forces
        // another pass.
        remeasureRequesterState.value
        // The layout takes the size the solver returned, and placement reuses the results of the
        // measure just performed.
        return layout(layoutSize.width, layoutSize.height) {
            measurer.performLayout(this, measurables)
        }
    }
}
