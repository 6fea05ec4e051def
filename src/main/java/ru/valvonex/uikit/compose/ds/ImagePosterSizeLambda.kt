/*
 * Stores each size reported by onSizeChanged into the shared posterSize state, so anything reading
 * that state recomposes with the new size.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class ImagePosterSizeLambda(
    private val posterSize: MutableState<IntSize>
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        posterSize.value = size
    }
}
