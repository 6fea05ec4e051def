/*
 * Wraps a modifier so that each layout size change is passed to an ImageSizeUpdater bound to the
 * given size state.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

class ImageSizeModifier(val sizeState: MutableState<IntSize>) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.onSizeChanged(ImageSizeUpdater(sizeState))
    }
}
