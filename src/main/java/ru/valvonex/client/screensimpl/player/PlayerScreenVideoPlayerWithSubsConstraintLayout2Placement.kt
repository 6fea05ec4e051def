/*
 * Runs in the placement step, where performLayout on the measurer places the given children. It
 * has to follow a performMeasure on the same measurer and list, and the measure policy sets up
 * that order.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.functions.Function1

class PlayerScreenVideoPlayerWithSubsConstraintLayout2Placement(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        with(measurer) {
            placementScope.performLayout(
                measurables
            )
        }
    }
}
