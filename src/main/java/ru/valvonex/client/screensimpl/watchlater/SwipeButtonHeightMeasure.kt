package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stores the measured poster height so the swipe button can match it.
internal class SwipeButtonHeightMeasure(
    private val swipeButtonHeight: MutableState<Dp>,
    private val density: Density,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p0: LayoutCoordinates) {
        // Converts pixels to Dp with the given density, e.g. 300 px at density 2.0 gives 150 dp.
        // It runs again each time the poster is positioned.
        swipeButtonHeight.value = with(density) { p0.size.height.toDp() }
    }
}
