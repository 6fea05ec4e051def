/*
 * Supplies MeasureLambda's placement step, shifting the widened content left so its extra width
 * spills evenly past both edges.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/** Places the content shifted to the start by `paddingStartEnd`. */
internal class PlacementLambda(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
    private val paddingStartEnd: Dp,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Pixels come from the measure scope's density, so 16.dp at density 2 places the content
        // at x = -32, y = 0.
        val x = -with(measureScope) { paddingStartEnd.roundToPx() }
        with(placementScope) { placeable.place(x, 0) }
    }
}
