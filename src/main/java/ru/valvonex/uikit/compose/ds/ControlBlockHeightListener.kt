/*
 * Stores the control block's laid-out height in dp into a MutableState that the caller shares with
 * its readers.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ControlBlockHeightListener(
    private val controlBlockHeightDp: MutableState<Dp>,
    private val density: Density
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) = with(density) {
        // With density 2.5, a 100 px height is stored as 40.dp.
        controlBlockHeightDp.value = coordinates.size.height.toDp()
    }
}
