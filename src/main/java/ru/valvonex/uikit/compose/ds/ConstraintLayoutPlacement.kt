/*
 * Placement lambda that delegates to the Measurer's performLayout, which places the given
 * measurables at the positions the measurer computed for them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeScope: Placeable.PlacementScope) {
        with(measurer) {
            placeScope.performLayout(measurables)
        }
    }
}
