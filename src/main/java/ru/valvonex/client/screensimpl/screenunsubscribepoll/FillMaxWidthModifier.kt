/*
 * Takes a Modifier and returns it extended with fillMaxWidth(1f), so the element spans the full
 * available width.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal val FillMaxWidthModifier: (Modifier) -> Modifier = { receiver ->
    receiver.fillMaxWidth(1f)
}
