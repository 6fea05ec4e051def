package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ItemWidthDpCalculator(
    val density: Density,
    val columnsCount: Int,
    val paddingBetweenColumns: Float,
    val paddingStartEnd: Float,
    val gridWidth: MutableState<Int>
) : Function0<Dp> {
    // Width of one column minus its share of the side paddings and the gaps between columns
    override fun invoke(): Dp {
        // columnsCount must be nonzero. Example: 1080 px, density 3, 2 columns, paddings 16 and 8
        // give 180 - 16 - 4 = 160 dp. Pixel division floors first.
        return (with(density) { (gridWidth.value / columnsCount).toDp().value -
                paddingStartEnd * 2 / columnsCount -
                (columnsCount - 1) * paddingBetweenColumns / columnsCount }).dp
    }
}
