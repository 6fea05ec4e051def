/*
 * Modifier transform that fixes a width of three grid units, converted to dp by GridConfig with
 * the given Context. It uses the same computation as AnswerWidthModifier, so with the same grid
 * and Context both give equal widths.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.GridConfig

internal class OtherAnswerWidthModifier(
    private val grid: GridConfig,
    private val ctx: Context
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.width(
            width = grid.getViewWidthDp(WIDTH_UNITS, ctx),
        )
    }

    private companion object {
        const val WIDTH_UNITS = 3
    }
}
