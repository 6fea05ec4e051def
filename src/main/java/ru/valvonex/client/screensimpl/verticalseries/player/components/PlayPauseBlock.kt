/*
 * Overlays a centered, translucent play icon on the player when the caller allows a play button in
 * the paused state and the pause came from the user. The icon fades in over 250ms and fades out
 * more slowly, over 750ms. It is drawn only through the painter handed to the content lambda.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun PlayPauseBlock(
    showPlayButtonInPauseState: Boolean,
    pausedByUser: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Both flags must be true for the icon to show, and its height is capped at 72dp.
        AnimatedVisibility(
            visible = showPlayButtonInPauseState && pausedByUser,
            modifier = Modifier.recomposeTrafficLight().heightIn(min = 0.dp, max = 72.dp).align(Alignment.Center),
            enter = fadeIn(tween(250)),
            exit = fadeOut(tween(750))
        ) {
            // While the overlay is visible, pausedByUser is true, so the play icon is chosen. The
            // pause icon can appear only during the fade-out after pausedByUser turns false,
            // because AnimatedVisibility keeps composing its content until the exit animation
            // ends. The image's selected semantics mirrors showPlayButtonInPauseState.
            UseDsIconPainterAndComposeOnSuccess(
                soleaItem = SoleaItem(
                    item = if (pausedByUser) SoleaTypedItem.player_play_72 else SoleaTypedItem.player_pause_72,
                    colors = SoleaColors.white
                )
            ) { painter ->
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.recomposeTrafficLight().alpha(0.48f)
                        .semantics { selected = showPlayButtonInPauseState }
                )
            }
        }
    }
}
