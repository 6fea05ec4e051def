/*
 * Supplies a reusable Modifier transform that stretches the given modifier to fill the full
 * available height.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal object DsKitTabsItemStripe4 : (Modifier) -> Modifier {

    override fun invoke(value: Modifier): Modifier {
        return value.fillMaxHeight()
    }
}
