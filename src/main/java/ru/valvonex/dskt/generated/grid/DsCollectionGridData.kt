/*
 * Maps a screen width in dp to the collection grid through ascending thresholds, where the first
 * match wins. The Composable factory reads the configuration width and memoises the result per
 * width. The plain factory works anywhere and never throws.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsCollectionGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Not a constructor property, so equality of two grids ignores it.
     */
    override val name = "collection_grid"
    
    companion object {
        @Composable
        public operator fun invoke(): DsCollectionGridData {
            val width = LocalConfiguration.current.screenWidthDp
            return remember(width) {
                invoke(width.dp)
            }
        }

        public operator fun invoke(screenWidth: Dp): DsCollectionGridData = when {
            // Also catches negative widths.
            screenWidth < 600.dp -> DsCollectionGridData(
                columnCount = 1,
                gap = 16.dp,
                offset = 16.dp,
                width = screenWidth,
            )

            screenWidth < 744.dp -> DsCollectionGridData(
                columnCount = 1,
                gap = 16.dp,
                offset = 32.dp,
                width = screenWidth,
            )

            // 744 up to 1279 gives 2 columns, and 800dp fails the first two tests and lands here.
            // 1280 and above fall to else with 3.
            screenWidth < 1280.dp -> DsCollectionGridData(
                columnCount = 2,
                gap = 24.dp,
                offset = 32.dp,
                width = screenWidth,
            )

            else -> DsCollectionGridData(
                columnCount = 3,
                gap = 24.dp,
                offset = 32.dp,
                width = screenWidth,
            )
        }
    }
}
