/*
 * Sets each visible row's alpha to 0 or 1 as the list layout changes, but only while the fast flag
 * holds true. Each visible item's index picks an Animatable from the array, and items past the
 * array's end are skipped.
 */
package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyAlphaCollector(
    private val isFast: () -> AtomicBoolean,
    private val anims: Array<Animatable<Float, AnimationVector1D>>,
    private val focusedBlockPreviewSupported: () -> AtomicBoolean,
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(info: LazyListLayoutInfo) {
        // The flag is read on every emission, so it can change between one layout and the next.
        if (!isFast().get()) return
        for (it in info.visibleItemsInfo) {
            anims.getOrNull(it.index)
                ?.let { anim ->
                    val target = if (focusedBlockPreviewSupported().get() && it.offset < 450) {
                        0f
                    } else {
                        1f
                    }
                    // Skips snapTo when the alpha already equals the target.
                    if (target != anim.value) {
                        anim.snapTo(target)
                    }
                }
        }
    }
}
