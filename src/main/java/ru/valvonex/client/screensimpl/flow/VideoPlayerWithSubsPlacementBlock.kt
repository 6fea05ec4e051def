/*
 * Placement callback that the measure policy passes to layout(); when invoked, it lets the
 * measurer place the measurables using the results of the performMeasure call made earlier in that
 * pass.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

// Placement block that lays out the measurables through the measurer
internal class VideoPlayerWithSubsPlacementBlock(
    private val measurer: Measurer,
    private val measurablesList: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    @Suppress("RestrictedApi")
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurablesList)
    }
}
