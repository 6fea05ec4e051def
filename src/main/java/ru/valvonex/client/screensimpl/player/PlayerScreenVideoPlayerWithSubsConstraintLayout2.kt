/*
 * Measures the layout by passing the incoming constraints, layout direction, constraint set,
 * children and optimization level to the Measurer, then reports the size it returns. Placement is
 * left to a separate block that reuses the same measurer and children, so positions come from this
 * measure pass.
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

class PlayerScreenVideoPlayerWithSubsConstraintLayout2(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states makes this measure pass observe their changes
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        ).also {
            // Because this reads the flag that PlayerScreenVideoPlayerWithSubsConstraintLayout3
            // toggles, a toggle forces a new measure.
            remeasureRequesterState.value
        }
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = PlayerScreenVideoPlayerWithSubsConstraintLayout2Placement(measurer, measurables)
        )
    }
}
