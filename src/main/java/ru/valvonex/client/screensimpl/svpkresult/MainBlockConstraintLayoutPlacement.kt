/*
 * Placement block that hands the measurables to Measurer.performLayout inside the placement scope,
 * placing children at the positions computed by the preceding performMeasure.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

class MainBlockConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
