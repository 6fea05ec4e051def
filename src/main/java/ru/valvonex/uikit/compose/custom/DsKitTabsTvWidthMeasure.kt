/*
 * Builds a text layout callback that converts the laid-out pixel width to Dp and stores it at one
 * index of a list.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private fun DsKitTabsTvWidthMeasure(
    detectedWidths: SnapshotStateList<Dp>,
    index: Int,
    density: Density
): (TextLayoutResult) -> Unit = {
    detectedWidths[index] = with(density) {
        it.size.width.toDp()
    }
}
