package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * recomposeTrafficLight is outermost, ahead of fillMaxWidth, so it wraps the full-width layout.
 */
private object PlayerPaywallTrafficLightFillModifier : (Modifier) -> Modifier {
    // Builds a fresh modifier chain; the incoming modifier is not used.
    override fun invoke(modifier: Modifier): Modifier =
        Modifier
            .recomposeTrafficLight()
            .fillMaxWidth(1f)
}
