/*
 * Layout callback that writes the measured pixel width of the laid-out element into the shared
 * grid-width state whenever coordinates are reported.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class SearchScreenCollectionGrid11(
    private val gridWidth: MutableState<Int>
) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        gridWidth.value = coordinates.size.width
    }
}
