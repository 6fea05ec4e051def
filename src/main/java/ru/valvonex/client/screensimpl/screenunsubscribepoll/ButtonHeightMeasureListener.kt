/*
 * Converts a laid-out element's pixel height to Dp with the given density and stores it in a
 * shared MutableState, which ButtonHeightSpacer reads to size its spacer.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ButtonHeightMeasureListener(
    private val density: Density,
    private val buttonHeightDp: MutableState<Dp>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val heightPx = layoutCoordinates.size.height
        val heightDp = with(density) { heightPx.toDp() }

        buttonHeightDp.value = heightDp
    }
}
