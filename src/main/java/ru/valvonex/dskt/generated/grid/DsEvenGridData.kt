/*
 * Chooses the evenGrid layout for a screen width. The companion's invoke reads the width from
 * LocalConfiguration by default and maps it onto one of five width bands, each fixing a column
 * count, gap and side offset. The constructor is internal but @PublishedApi so the inline invoke
 * can call it. Equality and hashing use only columnCount, gap and offset, since name is the same
 * for every instance.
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
class DsEvenGridData @PublishedApi internal constructor(
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
)  : DsGrid() {
    override val name = "evenGrid"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsEvenGridData) return false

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
        ): DsEvenGridData {
             // Bands are tried in order and include both bounds; for example, a 360 dp phone gets
             // 2 columns with 8 dp gaps and 16 dp offsets.
             return when {
                 screenWidth <= 511.dp && screenWidth >= 0.dp ->  DsEvenGridData(columnCount = 2,
                                                        gap = 8.dp,
                                                        offset = 16.dp)

                 screenWidth <= 599.dp && screenWidth >= 512.dp ->  DsEvenGridData(columnCount = 4,
                                                        gap = 8.dp,
                                                        offset = 16.dp)

                 // This band keeps the 4 columns of the band below but raises gaps to 24 dp and
                 // offsets to 32 dp.
                 screenWidth <= 879.dp && screenWidth >= 600.dp ->  DsEvenGridData(columnCount = 4,
                                                        gap = 24.dp,
                                                        offset = 32.dp)

                 screenWidth <= 1159.dp && screenWidth >= 880.dp ->  DsEvenGridData(columnCount = 6,
                                                        gap = 24.dp,
                                                        offset = 32.dp)

                 // From 1160 dp upward the grid has 8 columns; a negative width matches no band
                 // and throws.
                 screenWidth <= Int.MAX_VALUE.dp && screenWidth >= 1160.dp ->  DsEvenGridData(columnCount = 8,
                                                        gap = 24.dp,
                                                        offset = 32.dp)


                 else -> throw IllegalArgumentException("Screen width must be positive int32 number")
            }
        }
    }
}
