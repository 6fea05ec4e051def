/*
 * Records a laid-out element's width in shared Dp state, converting pixels by the given density:
 * 300 px at density 2.0 gives 150.dp.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class DsKitNavbarControlBlockInfoWidthListener(
    private val density: Density,
    private val infoBlockWidth: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        infoBlockWidth.value = with(density) { coordinates.size.width.toDp() }
    }
}
