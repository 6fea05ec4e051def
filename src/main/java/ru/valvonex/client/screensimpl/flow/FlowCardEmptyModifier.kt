/*
 * A modifier transform that ignores its argument and always returns the empty Modifier.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.Modifier

internal class FlowCardEmptyModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier
    }
}
