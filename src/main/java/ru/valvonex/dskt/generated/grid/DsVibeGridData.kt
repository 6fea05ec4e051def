/*
 * Maps a screen width in dp to the vibe grid through ascending thresholds, where the first match
 * wins. The Composable factory reads the configuration width and memoises the result per width.
 * The plain factory works anywhere, and negative widths fall into the narrowest band.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsVibeGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Outside the constructor, so data class equality ignores it.
     */
    override val name = "vibe_grid"
    
    companion object {
        @Composable
        public operator fun invoke(): DsVibeGridData {
            val width = LocalConfiguration.current.screenWidthDp
            // Recomputed only when the integer width changes.
            return remember(width) {
                invoke(width.dp)
            }
        }

        public operator fun invoke(screenWidth: Dp): DsVibeGridData = when {
            screenWidth < 600.dp -> DsVibeGridData(
                columnCount = 1,
                gap = 16.dp,
                offset = 16.dp,
                width = screenWidth,
            )

            // 600 to 743 gives 4 columns. 800dp fails this test and the next one matches, giving
            // 6, while 1280 and up give 8.
            screenWidth < 744.dp -> DsVibeGridData(
                columnCount = 4,
                gap = 24.dp,
                offset = 32.dp,
                width = screenWidth,
            )

            screenWidth < 1280.dp -> DsVibeGridData(
                columnCount = 6,
                gap = 24.dp,
                offset = 32.dp,
                width = screenWidth,
            )

            else -> DsVibeGridData(
                columnCount = 8,
                gap = 24.dp,
                offset = 32.dp,
                width = screenWidth,
            )
        }
    }
}
