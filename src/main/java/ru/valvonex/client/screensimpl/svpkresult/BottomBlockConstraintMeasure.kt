/*
 * Placement step of a constraint layout: inside a placement scope, it hands the measured children
 * to the measurer, which places them.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class BottomBlockConstraintMeasure(
    val measurer: Measurer,
    val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}
