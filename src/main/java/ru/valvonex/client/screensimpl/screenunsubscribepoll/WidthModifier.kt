/*
 * Gives a Modifier the fixed width that GridConfig.getViewWidthDp returns for the argument 6 and
 * the stored Context. An instance can be passed wherever a (Modifier) -> Modifier is expected.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.GridConfig

class WidthModifier(
    private val grid: GridConfig,
    private val context: Context,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.width(grid.getViewWidthDp(6, context))
    }
}
