/*
 * Appends fillMaxWidth(1f) to the given modifier so the element takes the full incoming maximum
 * width.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

private object PlayerPaywallFillWidthModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxWidth(1f)
}
