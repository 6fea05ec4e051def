package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Content keeps its natural width and is centered horizontally when given more room.
 */
private object PlayerPaywallTrafficLightWrapModifier : (Modifier) -> Modifier {
    // Builds a fresh modifier chain; the incoming modifier is not used.
    override fun invoke(modifier: Modifier): Modifier =
        Modifier
            .recomposeTrafficLight()
            .wrapContentWidth()
}
