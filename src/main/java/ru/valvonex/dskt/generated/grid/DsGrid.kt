package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** @suppress */
@Suppress("ClassName")
sealed class DsGrid {
    abstract val name: String
    abstract val columnCount: Int
    abstract val gap: Dp
    abstract val offset: Dp

    /**
     * Width of [columns] columns and the gaps between them on the current screen: the screen
     * width less both offsets, shared by columnCount columns and their gaps.
     */
    @Composable
    fun widthFor(columns: Int): Dp {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val columnWidth = (screenWidth - offset * 2 - gap * (columnCount - 1)) / columnCount
        return columnWidth * columns + gap * (columns - 1).coerceAtLeast(0)
    }

    /** The x of each column's start on the current screen: the offset, then one column and gap further each. */
    val columnXCollection: List<Dp>
        @Composable get() {
            val step = widthFor(1) + gap
            return List(columnCount) { offset + step * it }
        }

    /**
     * Final so every subclass prints one format, including each Dp's raw float value.
     */
    final override fun toString() = "DsGrid(name='$name', columnCount=$columnCount, " +
        "gap=$gap(${gap.value}), " +
        "offset=$offset(${offset.value}))"
}
