package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

// Measure policy that measures the content through the measurer
internal class VideoPlayerWithSubsMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    /**
     * Both state reads happen inside measure, so a write to either one invalidates this layout.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        
        // Lays out against the constraint set at the given optimization level. The resulting size
        // becomes the layout size.
        @Suppress("RestrictedApi")
        val layoutSize = measurer.performMeasure(
            constraints,
            this@measure.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        
        // Read so that remeasure requests trigger a new measure pass
        remeasureRequesterState.value
        
        // Placement reuses the same measurer and measurables that were just measured.
        return layout(layoutSize.width, layoutSize.height, VideoPlayerWithSubsPlacementBlock(measurer, measurables))
    }
}
