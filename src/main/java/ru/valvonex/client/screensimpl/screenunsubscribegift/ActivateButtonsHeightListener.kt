/*
 * Converts the measured pixel height of the LayoutCoordinates it receives to Dp with the given
 * density and writes it into the shared height state on every call.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ActivateButtonsHeightListener(
    private val density: Density,
    private val activateButtonsContainerHeight: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        activateButtonsContainerHeight.value = with(density) { it.size.height.toDp() }
    }
}
