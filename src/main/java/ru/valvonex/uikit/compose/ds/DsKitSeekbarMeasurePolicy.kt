/*
 * Measures and places the seekbar's children by delegating to a ConstraintLayout Measurer with the
 * inline constraint set. Because it reads two shared states during measurement, writes to
 * DsKitSeekbarContent's tracker or DsKitSeekbarRemeasure's toggle invalidate this layout.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class DsKitSeekbarMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer       : Measurer,
    private val constraintSet  : ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that content recompositions trigger a remeasure.
        contentTracker.value
        // Solves the constraints and measures every child, returning the overall size used for the
        // layout.
        val size = measurer.performMeasure(constraints, this.layoutDirection, constraintSet, measurables, optimizationLevel)

        // Read so that explicit remeasure requests are observed.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            // Placement reuses the results from performMeasure, so it must run after it.
            measurer.performLayout(this, measurables)
        }
    }
}
