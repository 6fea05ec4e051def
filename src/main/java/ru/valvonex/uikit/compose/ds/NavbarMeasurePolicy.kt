/*
 * Measure policy that takes the navbar's height from heightPx rather than from its children. Each
 * child is measured with the incoming constraints, and PlaceablesPlacer then places all of them at
 * the origin, stacked on top of one another.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.roundToInt

internal class NavbarMeasurePolicy(
    private val heightPx: Float
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Copying with the same min and max width leaves the constraints unchanged, including the
        // height bounds the children get.
        val placeables = measurables.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = constraints.minWidth,
                    maxWidth = constraints.maxWidth
                )
            )
        }
        // roundToInt throws on NaN, so NaN gives height 0. Any other value is rounded and made
        // positive: -12.6 rounds to -13, which becomes 13. The width always fills maxWidth.
        return layout(
            width = constraints.maxWidth,
            height = if (heightPx.isNaN()) 0 else abs(heightPx.roundToInt()),
            placementBlock = PlaceablesPlacer(placeables)
        )
    }
}
