/*
 * Given layout coordinates, converts both height and width from pixels to dp with the held density
 * and writes them into two states. LayoutStateCalculator reads the width as the starting slider
 * height.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ContainerSizeMeasure(
    private val density: Density,
    private val containerHeight: MutableState<Dp>,
    private val containerWidth: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        containerHeight.value = with(density) { coordinates.size.height.toDp() }
        containerWidth.value = with(density) { coordinates.size.width.toDp() }
    }
}
