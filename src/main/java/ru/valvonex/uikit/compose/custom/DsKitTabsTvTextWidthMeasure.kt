/*
 * Converts a laid-out text's pixel width to Dp with the given density and stores it in textWidths
 * at the fixed index.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DsKitTabsTvTextWidthMeasure(
    private val textWidths: MutableList<Dp>,
    private val index: Int,
    private val density: Density,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        with(density) {
            // Assignment with set requires that slot to already exist. For example, at density 2,
            // a width of 200 px is stored as 100.dp.
            textWidths[index] = textLayoutResult.size.width.toDp()
        }
    }
}
