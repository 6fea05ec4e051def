/*
 * Layout callback that stores a node's measured pixel height, converted to Dp with the given
 * density, in shared state read elsewhere.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class SwipeButtonHeightUpdate(
    private val swipeButtonHeight: MutableState<Dp>,
    private val density: Density,
) : Function1<LayoutCoordinates?, Unit> {

    override fun invoke(it: LayoutCoordinates?) {
        val height: Int = it!!.size.height
        // For example, a height of 300 px at density 2.0 gives 150.dp.
        val height1 = with(this.density) { (height).toDp() }
        swipeButtonHeight.value = height1
    }
}
