/*
 * A vertical arrangement that stacks each child from the top with no gaps, except the last child,
 * which is placed flush with the bottom edge.
 */
package ru.valvonex.uikit.compose.layout.arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

class PlaceLastElementAtBottom : Arrangement.Vertical {
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var currentOffset = 0
        sizes.forEachIndexed { index, item ->
            if (index == sizes.size-1) {
                // With sizes 10, 20 and 30 in a total of 100, positions are 0, 10 and 70; a lone
                // child is also placed at the bottom.
                outPositions[index] = totalSize - item
            } else {
                outPositions[index] = currentOffset
                currentOffset += item
            }
        }
    }
}
