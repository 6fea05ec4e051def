/*
 * Converts a vertical offset held in Compose state from dp to whole pixels at the given density,
 * returning an IntOffset whose x is always zero.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

internal class CardRowsOffset(
    private val offsetY: State<Dp>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density) = IntOffset(0, with(density) { offsetY.value.roundToPx() })
}
