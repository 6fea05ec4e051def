/*
 * Publishes the height of the collapsable content into a shared MutableState as dp, taken from the
 * coordinates of each layout pass.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class CollapsableContentHeightListener(
    private val collapsableContentHeightDp: MutableState<Dp>,
    private val density: Density
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) = with(density) {
        // Conversion goes through the given density, so 60 px at density 3 becomes 20.dp.
        collapsableContentHeightDp.value = coordinates.size.height.toDp()
    }
}
