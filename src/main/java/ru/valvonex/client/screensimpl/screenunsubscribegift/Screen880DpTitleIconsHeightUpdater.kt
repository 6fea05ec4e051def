/*
 * Layout callback that converts the measured height to Dp with the given Density and stores it in
 * a MutableState.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class Screen880DpTitleIconsHeightUpdater(
    private val density: Density,
    private val activateTitleIconsContainerHeight: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        with(density) {
            // Only the height is recorded and the width is ignored. For example, at density 3.0 a
            // height of 600 px becomes 200.dp.
            activateTitleIconsContainerHeight.value = coordinates.size.height.toDp()
        }
    }
}
