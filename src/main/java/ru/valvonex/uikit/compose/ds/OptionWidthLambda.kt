/*
 * Wraps a fixed Dp so any Modifier passed in gets that width chained after its existing elements.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class OptionWidthLambda(private val width: Dp): (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier): Modifier {
        return modifier.width(width)
    }
}
