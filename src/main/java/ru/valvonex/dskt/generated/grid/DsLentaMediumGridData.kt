/*
 * Maps a screen width in dp to the medium lenta grid from four nested width bands, with each level
 * splitting off one band. Only the explicit-width factory exists, and negative widths throw
 * IllegalArgumentException.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsLentaMediumGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Outside the constructor, so ignored by data class equals and hashCode.
     */
    override val name = "lentaMediumGrid"
    
    companion object {
        public operator fun invoke(screenWidth: Dp): DsLentaMediumGridData = when {
            // 0 to 599 gives 3 columns, an 8dp gap and no offset. 600 to 743 and 744 to 1159 give
            // 3 columns with a 16dp gap and 32dp offset, and 1160 up gives 4. At 1200dp the first
            // three tests are true and the innermost else returns 4 columns.
            screenWidth > 599.dp || screenWidth < 0.dp -> when {
                screenWidth > 743.dp || screenWidth < 600.dp -> when {
                    screenWidth > 1159.dp || screenWidth < 744.dp -> when {
                        screenWidth > Int.MAX_VALUE.dp || screenWidth < 1160.dp -> throw IllegalArgumentException("Screen width must be positive int32 number")
                        else -> DsLentaMediumGridData(
                            columnCount = 4,
                            gap = 16.dp,
                            offset = 32.dp,
                            width = screenWidth,
                        )
                    }

                    else -> DsLentaMediumGridData(
                        columnCount = 3,
                        gap = 16.dp,
                        offset = 32.dp,
                        width = screenWidth,
                    )
                }

                else -> DsLentaMediumGridData(
                    columnCount = 3,
                    gap = 16.dp,
                    offset = 32.dp,
                    width = screenWidth,
                )
            }

            else -> DsLentaMediumGridData(
                columnCount = 3,
                gap = 8.dp,
                offset = 0.dp,
                width = screenWidth,
            )
        }
    }
}
