/*
 * Modifier transform that sets an answer checkbox's width to three grid units, converted to dp by
 * GridConfig with the given Context. AnswerItemContent applies it at 880 or more.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.GridConfig

internal class AnswerWidthModifier(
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
