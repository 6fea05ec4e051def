/*
 * Computes one grid cell's width in dp from the measured grid width in pixels. For example, at
 * density 1 with 1080 px, 3 columns, 16 padding and 8 spacing, the result is 360 dp minus 32/3 dp
 * minus 5 dp, about 344.3 dp. The pixel share and the spacing share use integer division, so their
 * remainders are dropped.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SearchScreenCollectionGridItemWidthDp21(
    private val density: Density,
    private val columnsCount: Int,
    private val spacingDp: Int,
    private val paddingStartEnd: Float,
    private val gridWidth: MutableState<Int>
) : Function0<Dp> {
    override operator fun invoke(): Dp {
        // Column width minus its share of the side paddings and the spacings between columns
        return with(receiver = density) {
            (gridWidth.value / columnsCount)
                .toDp() - (paddingStartEnd * 2).dp / columnsCount - ((columnsCount - 1) * spacingDp / columnsCount).dp
        }
    }
}
