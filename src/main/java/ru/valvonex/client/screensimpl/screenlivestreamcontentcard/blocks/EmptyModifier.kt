/*
 * Returns the bare Modifier, so it ignores and drops whatever chain it receives.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.Modifier

internal object EmptyModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier
    }
}
