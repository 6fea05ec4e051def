/*
 * Modifier transform that stretches the element to the full width its parent allows.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal val OtherFillMaxWidthModifier: (Modifier) -> Modifier = { modifier: Modifier ->
    modifier.fillMaxWidth()
}
