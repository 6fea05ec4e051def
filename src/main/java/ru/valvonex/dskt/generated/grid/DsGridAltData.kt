/*
 * Describes the gridAlt layout grid: seven columns, 16 dp gaps and 68 dp side offsets at every
 * screen width. The companion's invoke takes the width from LocalConfiguration by default. It only
 * rejects widths outside 0 to Int.MAX_VALUE dp, then calls the internal constructor, which is
 * @PublishedApi so the inline function can use it.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Constructs data object based on provided [screenWidth]
 * @param screenWidth - screen width
 * */
@Immutable
class DsGridAltData @PublishedApi internal constructor(
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
)  : DsGrid() {
    override val name = "gridAlt"

    /**
     * The name is the same for every instance, so only the three layout values are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsGridAltData) return false

        if (columnCount != other.columnCount) return false
        if (gap != other.gap) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = columnCount.hashCode()
        result = 31 * result + gap.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    companion object {
		/** @suppress */
        @Suppress("NOTHING_TO_INLINE")
        @Composable
        inline operator fun invoke(
            screenWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
        ): DsGridAltData {
             // For a 360 dp screen, DsGrid.widthFor(1) gives (360 − 136 − 96) / 7 ≈ 18.3 dp per
             // column.
             return when {
                 screenWidth > Int.MAX_VALUE.dp || screenWidth < 0.dp ->
                      throw IllegalArgumentException("Screen width must be positive int32 number")
                 else -> DsGridAltData(columnCount = 7,
                                        gap = 16.dp,
                                        offset = 68.dp)
            }
        }
    }
}
