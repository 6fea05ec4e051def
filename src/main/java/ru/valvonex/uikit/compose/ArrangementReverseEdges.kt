package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * This arrangement with its edges swapped when [reverse] is set: the children are placed as it
 * places them, then mirrored, so the first child stands at the end and the start and end gaps
 * trade places. Unchanged when [reverse] is false.
 */
fun Arrangement.Horizontal.reverseEdges(reverse: Boolean): Arrangement.Horizontal {
    if (!reverse) return this
    val delegate = this
    return object : Arrangement.Horizontal {
        override val spacing: Dp get() = delegate.spacing

        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            outPositions: IntArray,
        ) {
            with(delegate) { arrange(totalSize, sizes, layoutDirection, outPositions) }
            mirror(totalSize, sizes, outPositions)
        }
    }
}

/** The vertical form of [reverseEdges]: the first child stands at the bottom. */
fun Arrangement.Vertical.reverseEdges(reverse: Boolean): Arrangement.Vertical {
    if (!reverse) return this
    val delegate = this
    return object : Arrangement.Vertical {
        override val spacing: Dp get() = delegate.spacing

        override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
            with(delegate) { arrange(totalSize, sizes, outPositions) }
            mirror(totalSize, sizes, outPositions)
        }
    }
}

private fun mirror(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    for (i in sizes.indices) {
        outPositions[i] = totalSize - outPositions[i] - sizes[i]
    }
}
