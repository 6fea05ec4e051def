/*
 * Describes placeholder shapes for cloud cards: Image is a 56 or 48 dp square with 100 dp corners,
 * and Title has the same height, a width set by the caller and 40 dp corners.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Immutable
sealed class CloudCardStub(val size: DpSize, val rounding: Dp) {
    data class Image(val isWide: Boolean): CloudCardStub(
        size = (if (isWide) 56.dp else 48.dp).let { DpSize(it, it) },
        rounding = 100.dp
    )
    data class Title(val isWide: Boolean, val width: Dp) : CloudCardStub(
        size = DpSize(width, if (isWide) 56.dp else 48.dp),
        rounding = 40.dp
    )
}
