/*
 * Maps a screen width in dp to the big lenta grid from four bands, nested so that each level
 * splits off one band. It has only the explicit-width factory, so callers must supply the width
 * themselves. A negative width throws IllegalArgumentException.
 */
package ru.valvonex.dskt.generated.grid

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class DsLentaBigGridData private constructor (
    override val columnCount: Int,
    override val gap: Dp,
    override val offset: Dp,
    val width: Dp,
) : DsGrid() {

    /**
     * Outside the constructor, so data class equality ignores it.
     */
    override val name = "lentaBig"
    
    companion object {
        public operator fun invoke(screenWidth: Dp): DsLentaBigGridData = when {
            // 0 to 599 gives 1 column with no gap and no offset, and 600 to 743 gives 1 column
            // with a 32dp offset. Both 744 to 1159 and 1160 up give 2 columns with a 24dp gap and
            // 32dp offset.
            screenWidth > 599.dp || screenWidth < 0.dp -> when {
                screenWidth > 743.dp || screenWidth < 600.dp -> when {
                    screenWidth > 1159.dp || screenWidth < 744.dp -> when {
                        // A negative width is true at every below-band check and ends here.
                        screenWidth > Int.MAX_VALUE.dp || screenWidth < 1160.dp -> throw IllegalArgumentException("Screen width must be positive int32 number")
                        else -> DsLentaBigGridData(
                            columnCount = 2,
                            gap = 24.dp,
                            offset = 32.dp,
                            width = screenWidth,
                        )
                    }

                    else -> DsLentaBigGridData(
                        columnCount = 2,
                        gap = 24.dp,
                        offset = 32.dp,
                        width = screenWidth,
                    )
                }

                else -> DsLentaBigGridData(
                    columnCount = 1,
                    gap = 0.dp,
                    offset = 32.dp,
                    width = screenWidth,
                )
            }

            else -> DsLentaBigGridData(
                columnCount = 1,
                gap = 0.dp,
                offset = 0.dp,
                width = screenWidth,
            )
        }
    }
}
