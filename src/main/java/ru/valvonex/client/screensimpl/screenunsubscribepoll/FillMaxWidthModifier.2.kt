package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * This is a top-level val, so one instance is reused on every composition.
 */
internal val FillMaxWidthModifier: (Modifier) -> Modifier = { modifier: Modifier ->
    modifier.fillMaxWidth()
}
