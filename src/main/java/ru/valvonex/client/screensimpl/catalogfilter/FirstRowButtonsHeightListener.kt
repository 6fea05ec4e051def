/*
 * Writes a laid-out element's measured height into the shared buttonsHeight state, converted from
 * pixels to Dp with the captured density; 96 px at density 2.0 stores 48.dp.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class FirstRowButtonsHeightListener(
    val buttonsHeight: MutableState<Dp>,
    val density: Density
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        buttonsHeight.value = with(density) { coordinates.size.height.toDp() }
    }
}
