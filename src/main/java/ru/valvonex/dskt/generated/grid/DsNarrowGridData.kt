/*
 * Chooses a narrow-grid layout for a width in dp. The gap stays at 16dp and the offset at 24dp,
 * and only the column count grows with the width. The private constructor means instances come
 * only from the companion factory, which defaults to the current screen width. Equality and
 * hashing use the three layout values.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * name is the same constant on every instance, so it plays no part in equality.
 */
@Immutable
public class DsNarrowGridData private constructor(
    public override val columnCount: Int,
    public override val gap: Dp,
    public override val offset: Dp
) : DsGrid() {
    public override val name: String = "narrowGrid"

    public companion object {
        /**
         * Below 392dp the result has 2 columns, and from there each 120dp band adds one: 700dp
         * falls in 632..751 and gets 5 columns, and 1232dp and up gets 10. A negative width
         * matches no band and throws IllegalArgumentException.
         */
        @Composable
        public operator fun invoke(width: Dp = LocalConfiguration.current.screenWidthDp.dp):
                DsNarrowGridData = when (width) {
            in 0.0.dp..391.0.dp -> DsNarrowGridData(
                columnCount = 2,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 392.0.dp..511.0.dp -> DsNarrowGridData(
                columnCount = 3,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 512.0.dp..631.0.dp -> DsNarrowGridData(
                columnCount = 4,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 632.0.dp..751.0.dp -> DsNarrowGridData(
                columnCount = 5,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 752.0.dp..871.0.dp -> DsNarrowGridData(
                columnCount = 6,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 872.0.dp..991.0.dp -> DsNarrowGridData(
                columnCount = 7,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 992.0.dp..1111.0.dp -> DsNarrowGridData(
                columnCount = 8,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 1112.0.dp..1231.0.dp -> DsNarrowGridData(
                columnCount = 9,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            in 1232.0.dp..Int.MAX_VALUE.dp -> DsNarrowGridData(
                columnCount = 10,
                gap = 16.0.dp,
                offset = 24.0.dp,
            )
            else -> throw IllegalArgumentException("Screen width must be positive int32 number")
        }
    }

    /**
     * Compares columnCount, gap and offset in turn and returns false at the first difference.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsNarrowGridData) return false
        if (columnCount != other.columnCount) return false
        if (gap != other.gap) return false
        if (offset != other.offset) return false
        return true
    }

    /**
     * Uses the same weighting as the other grid data classes, 31 squared, 31 and 1, over the
     * fields that equals compares.
     */
    public override fun hashCode(): Int = 31 * 31 * columnCount.hashCode() + 31 *
            gap.hashCode() + offset.hashCode()
}
