/*
 * Holds the row's scope because weight exists only inside a RowScope; fill = true makes the child
 * take its whole 1f share.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** `weight(1f, fill = true)` within the given row. */
internal class WeightModifierLambda(
    private val rowScope: RowScope,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return with(rowScope) { modifier.weight(weight = 1f, fill = true) }
    }
}
