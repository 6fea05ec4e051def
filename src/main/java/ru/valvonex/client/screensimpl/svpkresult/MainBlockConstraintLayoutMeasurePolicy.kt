/*
 * Measures the layout's children through the Measurer using the inline constraint set and
 * optimization level, sizes the layout to the returned total, and places children with
 * MainBlockConstraintLayoutPlacement. Reading contentTracker and remeasureRequesterState inside
 * measure subscribes this pass to them, so writes from the content lambda or the remeasure
 * callback run measurement again.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class MainBlockConstraintLayoutMeasurePolicy(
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
        // Bare read that registers a state dependency; the value itself is unused.
        contentTracker.value
        val layoutWidth: Int
        val layoutHeight: Int
        val layoutDirection = this.layoutDirection
        val totalSize: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        layoutWidth = totalSize.width
        layoutHeight = totalSize.height
        // Same subscription for the remeasure toggle flipped by
        // MainBlockConstraintLayoutRemeasure.
        remeasureRequesterState.value
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = MainBlockConstraintLayoutPlacement(measurer, measurables)
        )
    }
}
