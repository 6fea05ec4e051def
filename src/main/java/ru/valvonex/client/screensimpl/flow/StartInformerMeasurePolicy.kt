/*
 * Measures and places the informer's children through a ConstraintLayout Measurer. During
 * measurement it reads the content tracker and the remeasure requester, so a write to either
 * reruns this measure pass. The size from performMeasure becomes the layout size, and placement is
 * left to the measurer.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class StartInformerMeasurePolicy(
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
        @Suppress("NAME_SHADOWING") val contentTracker = contentTracker
        // This value is read only to register the read: because the content writes this state on
        // every composition, each recomposition triggers a remeasure.
        contentTracker.value
        val layoutDirection = layoutDirection
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel,
        )
        @Suppress("NAME_SHADOWING") val remeasureRequesterState = remeasureRequesterState
        // Read for the same reason, so a write to this state from elsewhere forces a remeasure
        // even when the constraints are unchanged.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
        ) {
            with(measurer) {
                // Placement uses the results of the performMeasure call above, so it must come
                // after measuring.
                performLayout(measurables)
            }
        }
    }
}
