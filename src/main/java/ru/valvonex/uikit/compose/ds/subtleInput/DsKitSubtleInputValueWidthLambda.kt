/*
 * Layout callback that stores the measured pixel width in valueWidth after converting it to Dp
 * with the captured density. For example, 300 px at density 2.0 stores 150.dp.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class DsKitSubtleInputValueWidthLambda(
    private val valueWidth: MutableState<Dp>,
    private val density: Density,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        valueWidth.value = with(density) { coordinates.size.width.toDp() }
    }
}
