/*
 * Chooses a grid layout, meaning a column count, a gap and an outer offset, for a width in dp from
 * fixed breakpoints. The private constructor leaves the companion's composable factory as the only
 * way to build one. By default the factory reads the current screen width from the configuration.
 * Equality and hashing use only the three layout values.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An immutable value holder; name is the same constant on every instance, so equals and hashCode
 * leave it out.
 */
@Immutable
public class DsGridData private constructor(
    public override val columnCount: Int,
    public override val gap: Dp,
    public override val offset: Dp
) : DsGrid() {
    public override val name: String = "grid"

    public companion object {
        /**
         * Tries the closed ranges in order: 800dp lands in 744..919 and gives 4 columns, a 24dp
         * gap and a 32dp offset, while anything below 600dp gets 3 columns with the tighter 8dp
         * gap and 16dp offset. A negative width matches no range and throws.
         */
        @Composable
        public operator fun invoke(width: Dp = LocalConfiguration.current.screenWidthDp.dp): DsGridData =
            when (width) {
                in 0.0.dp..599.0.dp -> DsGridData(
                    columnCount = 3,
                    gap = 8.0.dp,
                    offset = 16.0.dp,
                )
                in 600.0.dp..743.0.dp -> DsGridData(
                    columnCount = 3,
                    gap = 24.0.dp,
                    offset = 32.0.dp,
                )
                in 744.0.dp..919.0.dp -> DsGridData(
                    columnCount = 4,
                    gap = 24.0.dp,
                    offset = 32.0.dp,
                )
                in 920.0.dp..1095.0.dp -> DsGridData(
                    columnCount = 5,
                    gap = 24.0.dp,
                    offset = 32.0.dp,
                )
                in 1096.0.dp..1271.0.dp -> DsGridData(
                    columnCount = 6,
                    gap = 24.0.dp,
                    offset = 32.0.dp,
                )
                in 1272.0.dp..Int.MAX_VALUE.dp -> DsGridData(
                    columnCount = 7,
                    gap = 24.0.dp,
                    offset = 32.0.dp,
                )
                else -> throw IllegalArgumentException("Screen width must be positive int32 number")
            }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsGridData) return false
        if (columnCount != other.columnCount) return false
        if (gap != other.gap) return false
        if (offset != other.offset) return false
        return true
    }

    /**
     * Weights columnCount by 31 squared and gap by 31, then adds offset, so it uses the same
     * fields that equals compares.
     */
    public override fun hashCode(): Int = 31 * 31 * columnCount.hashCode() + 31 *
            gap.hashCode() + offset.hashCode()
}
