/*
 * Adapts a lambda written against IntermediateMeasureScope to the approach-layout node API. Each
 * approachMeasure call reuses or rebuilds a scope that forwards measuring, layout and lookahead
 * state to the approach scope it wraps, then runs measureBlock inside that scope.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class IntermediateLayoutModifierNodeImpl(
    var measureBlock: IntermediateMeasureScope.(Measurable, Constraints) -> MeasureResult
) : Modifier.Node(), ApproachLayoutModifierNode {

    /**
     * Returns false for any lookahead size, so this node never reports its approach as done.
     */
    override fun isMeasurementApproachComplete(lookaheadSize: IntSize): Boolean = false

    override fun approachMeasure(
        scope: ApproachMeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Reuse the cached scope only while it wraps the same approach scope
        val intermediateMeasureScope = this.intermediateMeasureScope.let {
            // A new wrapper is built on the first call or when the framework hands over a
            // different approach scope, so forwarded calls always reach the current scope.
            if (it == null || it.approachScope != scope) {
                // The cast fails with ClassCastException if the scope is any other
                // ApproachMeasureScope implementation.
                IntermediateMeasureScopeImpl(scope as ApproachMeasureScopeImpl)
            } else {
                it
            }
        }
        this.intermediateMeasureScope = intermediateMeasureScope
        return with(intermediateMeasureScope) {
            measureBlock(measurable, constraints)
        }
    }

    /**
     * Cached between measure passes; holds the wrapper built by the most recent approachMeasure
     * call.
     */
    var intermediateMeasureScope: IntermediateMeasureScopeImpl? = null

    inner class IntermediateMeasureScopeImpl(val approachScope: ApproachMeasureScopeImpl) :
        IntermediateMeasureScope, LookaheadScope, ApproachMeasureScope by approachScope,
        CoroutineScope {
        override fun layout(
            width: Int,
            height: Int,
            alignmentLines: Map<AlignmentLine, Int>,
            placementBlock: Placeable.PlacementScope.() -> Unit
        ): MeasureResult = approachScope.layout(width, height, alignmentLines, placementBlock)

        override val isLookingAhead: Boolean
            get() = approachScope.isLookingAhead

        /**
         * Coroutines launched from measureBlock run in the owning node's coroutineScope, tying
         * them to the node's lifetime.
         */
        override val coroutineContext: CoroutineContext
            get() = coroutineScope.coroutineContext
    }
}
