/*
 * Adds a width range to the given modifier: it may shrink to zero but never grows wider than
 * maxTextWidth.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class PlayerPaywallMaxTextWidthModifier(
    private val maxTextWidth: Dp,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.widthIn(min = 0.dp, max = maxTextWidth)
}
