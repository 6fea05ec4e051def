/*
 * Measures and places the divider row by handing both steps to the Measurer. It also reads two
 * states, so a write to either of them triggers a new measure pass.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy of the divider row: measures and places the children through the [Measurer].
 */
internal class DeviceLimiterMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read only to subscribe, so a write to contentTracker makes this measure run again.
        @Suppress("UNUSED_EXPRESSION") contentTracker.value

        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )

        // Also read only to subscribe, so writing remeasureRequesterState forces a remeasure.
        @Suppress("UNUSED_EXPRESSION") remeasureRequesterState.value

        return layout(layoutSize.width, layoutSize.height) {
            // Placement uses what performMeasure just computed, so it must come after it.
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
