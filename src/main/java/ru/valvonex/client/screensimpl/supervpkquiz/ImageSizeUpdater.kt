/*
 * Callback that stores each reported size into the given state; when the state is null, sizes are
 * dropped.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class ImageSizeUpdater(
    private val sizeState: MutableState<IntSize>?
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState?.value = size
    }

}
