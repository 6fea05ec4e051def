/*
 * Appends an 8.dp fixed width to the incoming modifier chain; one shared object instance serves
 * every call.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed `width(8.dp)`. */
internal object SpacerWidthModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.width(8.dp)
    }
}
