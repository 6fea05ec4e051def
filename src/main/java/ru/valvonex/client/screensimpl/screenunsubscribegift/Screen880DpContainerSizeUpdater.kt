/*
 * Layout callback that converts the measured pixel size of a container to Dp with the given
 * Density. It stores the height and width in two MutableStates.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class Screen880DpContainerSizeUpdater(
    private val density: Density,
    private val containerHeight: MutableState<Dp>,
    private val containerWidth: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // For example, at density 2.0 a 720 by 1280 px layout yields width 360.dp and height
        // 640.dp. Writing the states recomposes any readers.
        with(density) {
            containerHeight.value = coordinates.size.height.toDp()
            containerWidth.value = coordinates.size.width.toDp()
        }
    }
}
