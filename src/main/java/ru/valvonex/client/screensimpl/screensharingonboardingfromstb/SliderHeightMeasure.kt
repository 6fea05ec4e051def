/*
 * Given layout coordinates, converts their pixel height to dp with the held density and stores it
 * in the slider-height state. LayoutStateCalculator reads a state of the same name.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class SliderHeightMeasure(
    private val density: Density,
    private val sliderContainerHeight: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        sliderContainerHeight.value = with(density) { coordinates.size.height.toDp() }
    }
}
