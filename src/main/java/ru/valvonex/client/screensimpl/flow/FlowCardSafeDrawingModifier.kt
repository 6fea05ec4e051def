/*
 * A modifier transform that drops its argument and returns a fresh Modifier padded by the safe
 * drawing insets, such as system bars, display cutouts and the keyboard.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

internal class FlowCardSafeDrawingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier
            .safeDrawingPadding()
    }
}
