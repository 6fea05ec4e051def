/*
 * Extends a modifier chain with fillMaxWidth, provided as a single shared function object.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal object StripeFill : (Modifier) -> Modifier {
    /**
     * Appends to the incoming modifier rather than replacing it.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
