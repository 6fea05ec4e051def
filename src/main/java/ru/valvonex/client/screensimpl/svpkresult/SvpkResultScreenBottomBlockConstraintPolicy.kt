/*
 * Measures a ConstraintLayout block by passing the children and incoming constraints to a
 * Measurer, then reports the resulting size and hands child placement to a separate placement
 * object. Two boolean states are read during measure only so that changing either one makes
 * measure run again. The remeasure action flips one of them.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

public class SvpkResultScreenBottomBlockConstraintPolicy(
    private val contentTracker: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
): MeasurePolicy {

    public override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the value inside measure subscribes this pass to the state, so any write to
        // contentTracker makes measure run again.
        contentTracker.value // composition observation

        val result = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = this@SvpkResultScreenBottomBlockConstraintPolicy.optimizationLevel,
        )

        // The remeasure action toggles this state, and reading it here makes each toggle start a
        // new measure pass.
        remeasureRequesterState.value // measure observation
        return layout(
            width = result.width,
            height = result.height,
            placementBlock = SvpkResultScreenBottomBlockPlacement(measurer, measurables)
        )
    }
}
