/*
 * Records the height of laid-out coordinates into a shared MutableState as dp, so other code can
 * read it after each layout pass.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class AlwaysExpandedContentHeightListener(
    private val alwaysExpandedContentHeightDp: MutableState<Dp>,
    private val density: Density
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) = with(density) {
        // The pixel height is converted with the supplied density, so 96 px at density 2 stores
        // 48.dp.
        alwaysExpandedContentHeightDp.value = coordinates.size.height.toDp()
    }
}
