/*
 * Maps a screen width in dp to the audio grid, picking column count, gap and outer offset from
 * four width bands. The Composable factory reads the configuration width and memoises the plain
 * factory's result. The plain factory can be called outside composition, and it throws
 * IllegalArgumentException for negative widths.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsAudioGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Declared outside the constructor, so data class equality ignores it, while width still
     * counts.
     */
    override val name = "audioGrid"
    
    companion object {
        @Composable
        public operator fun invoke(): DsAudioGridData {
            val width = LocalConfiguration.current.screenWidthDp
            // Rebuilt only when the integer width changes, for example on rotation.
            return remember(width) {
                invoke(width.dp)
            }
        }

        public operator fun invoke(screenWidth: Dp): DsAudioGridData = when {
            // The bands are as follows. 0 to 599 gives 7 columns, an 8dp gap and no offset. 600 to
            // 743 gives 7, 744 to 1159 gives 4 and 1160 up gives 5, each with a 16dp gap and 32dp
            // offset. At 800dp only the third test fails, so its else returns 4 columns.
            screenWidth > 599.dp || screenWidth < 0.dp -> when {
                screenWidth > 743.dp || screenWidth < 600.dp -> when {
                    screenWidth > 1159.dp || screenWidth < 744.dp -> when {
                        screenWidth > Int.MAX_VALUE.dp || screenWidth < 1160.dp -> throw IllegalArgumentException("Screen width must be positive int32 number")
                        else -> DsAudioGridData(
                            columnCount = 5,
                            gap = 16.dp,
                            offset = 32.dp,
                            width = screenWidth,
                        )
                    }

                    else -> DsAudioGridData(
                        columnCount = 4,
                        gap = 16.dp,
                        offset = 32.dp,
                        width = screenWidth,
                    )
                }

                else -> DsAudioGridData(
                    columnCount = 7,
                    gap = 16.dp,
                    offset = 32.dp,
                    width = screenWidth,
                )
            }

            else -> DsAudioGridData(
                columnCount = 7,
                gap = 8.dp,
                offset = 0.dp,
                width = screenWidth,
            )
        }
    }
}
