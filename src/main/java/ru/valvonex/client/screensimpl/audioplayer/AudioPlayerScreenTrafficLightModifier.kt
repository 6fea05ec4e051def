package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Maps any modifier to the same recompose-traffic-light, full-width modifier chain.
 */
private class AudioPlayerScreenTrafficLightModifier : (Modifier) -> Modifier {

    // The incoming modifier is ignored; a fresh one is built from Modifier.
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier
            .recomposeTrafficLight()
            .fillMaxWidth()
    }
}
