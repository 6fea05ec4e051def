/*
 * Draws an already loaded bitmap painter for the watch-next block with no content description,
 * dimmed by a fixed transparency.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.LoadableBmpPainter

@Composable
internal fun WatchNextBlockImage(
    painter: LoadableBmpPainter,
) {
    // At 0.72 the image keeps 72% opacity, so it shows slightly faded over what lies behind it.
    val imageAlpha = 0.72f
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier
            .recomposeTrafficLight()
            .alpha(imageAlpha),
    )
}
