/*
 * Measure policy for the navbar control block that delegates measurement to a ConstraintLayout
 * Measurer with the given constraint set and optimization level, then reports the measured size.
 * The contentTracker and remeasureRequesterState states are read so that writes from the content
 * and from the set-state lambda trigger another measurement.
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

class DsKitNavbarControlBlockMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state subscribes the measurement to content changes
        contentTracker.value
        val layoutDirection = this.layoutDirection

        // The measurer resolves the constraint set against the children and incoming constraints
        // and returns the overall size.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        // Reading the state subscribes the measurement to remeasure requests
        remeasureRequesterState.value

        // The layout takes the measured width and height; placement is delegated to a lambda that
        // shares the measurer and the measurables.
        return layout(size.width, size.height, placementBlock = DsKitNavbarControlBlockLayoutLambda(measurer , measurables))
    }
}
