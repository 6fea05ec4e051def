/*
 * Maps a screen width in dp to the small lenta grid from four nested width bands, with each level
 * splitting off one band. Only the explicit-width factory exists, and negative widths throw
 * IllegalArgumentException.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsLentaSmallGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Outside the constructor, so data class equality ignores it.
     */
    override val name = "lentaSmallGrid"
    
    companion object {
        public operator fun invoke(screenWidth: Dp): DsLentaSmallGridData = when {
            // 0 to 599 gives 7 columns, an 8dp gap and no offset. 600 to 743 and 1160 up also give
            // 7, while 744 to 1159 drops to 5, and these three bands use a 16dp gap and 32dp
            // offset. At 900dp the third test is false, so its else returns 5.
            screenWidth > 599.dp || screenWidth < 0.dp -> when {
                screenWidth > 743.dp || screenWidth < 600.dp -> when {
                    screenWidth > 1159.dp || screenWidth < 744.dp -> when {
                        screenWidth > Int.MAX_VALUE.dp || screenWidth < 1160.dp -> throw IllegalArgumentException("Screen width must be positive int32 number")
                        else -> DsLentaSmallGridData(
                            columnCount = 7,
                            gap = 16.dp,
                            offset = 32.dp,
                            width = screenWidth,
                        )
                    }

                    else -> DsLentaSmallGridData(
                        columnCount = 5,
                        gap = 16.dp,
                        offset = 32.dp,
                        width = screenWidth,
                    )
                }

                else -> DsLentaSmallGridData(
                    columnCount = 7,
                    gap = 16.dp,
                    offset = 32.dp,
                    width = screenWidth,
                )
            }

            else -> DsLentaSmallGridData(
                columnCount = 7,
                gap = 8.dp,
                offset = 0.dp,
                width = screenWidth,
            )
        }
    }
}
