/*
 * Draws the player's play or pause indicator as a white 72 icon at 48% opacity. The image is
 * composed inside the callback that receives the painter, so nothing is drawn until the icon
 * helper supplies one.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun AnimatedVisibilityScope.PlayPauseBlockContent(
    pausedByUser: Boolean,
    showPlayButtonInPauseState: Boolean,
) {
    UseDsIconPainterAndComposeOnSuccess(
        SoleaItem(
            if (pausedByUser) {
                SoleaTypedItem.player_play_72
            } else {
                SoleaTypedItem.player_pause_72
            },
            SoleaColors.white,
        ),
        1f,
    ) { painter ->
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .alpha(0.48f)
                .semantics(mergeDescendants = false, properties = {
                    testTag =
                        if (showPlayButtonInPauseState) "FlowPlayerPause" else "FlowPlayerPlay"
                }),
        )
    }
}
