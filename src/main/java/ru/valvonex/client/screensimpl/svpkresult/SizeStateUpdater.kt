/*
 * Remembers the first non-zero measured size in optional shared state. A null state makes every
 * call a no-op.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class SizeStateUpdater(
    private val sizeState: MutableState<IntSize>?,
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Only the first measured size is stored
        if (sizeState != null && sizeState.value == IntSize.Zero) {
            sizeState.value = size
        }
    }
}
