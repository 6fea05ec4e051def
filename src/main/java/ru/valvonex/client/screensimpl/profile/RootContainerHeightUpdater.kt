/*
 * Layout callback that copies the measured pixel height of a node into a shared MutableIntState,
 * which the caller owns and reads.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class RootContainerHeightUpdater(
    private val rootContainerHeight: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Writes only when the height differs, so a repeated report of 640 after 640 leaves the
        // state untouched.
        if (rootContainerHeight.intValue != coordinates.size.height)
            rootContainerHeight.intValue = coordinates.size.height
    }
}
