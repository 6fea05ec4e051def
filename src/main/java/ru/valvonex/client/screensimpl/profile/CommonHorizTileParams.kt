/*
 * Resolves one of two integer resources by whether the horizontal tile shares its row with another
 * tile.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

/** Целочисленный ресурс для горизонтальных тайлов */
internal class CommonHorizTileParams(
    private val isTileNotSingleOnRow: Boolean,
) : @Composable () -> Int {
    @Composable
    override fun invoke() = if (isTileNotSingleOnRow) {
        intResource(2131427690)
    } else {
        intResource(2131427689)
    }
}
