/*
 * Renders the picture-in-picture overlay as a composable lambda over a BoxWithConstraintsScope. It
 * first uses the changed bits to decide whether it may skip. Otherwise it draws the buffering
 * loader centered in the box, then the watermark. The loader reads bufferingState and
 * isTabletMode. The watermark reads watermarkState, the watermark fields of controlsInfoState and
 * the box constraints.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.player.PlayerBufferingState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

/**
 * Content of the PiP overlay: shows the buffering loader in the center of the box and the
 * watermark.
 */
internal class PlayerPipOverlayContent(
    private val screen: PlayerScreen,
    private val bufferingState: PlayerBufferingState,
    private val isTabletMode: Boolean,
    private val controlsInfoState: PlayerControlsInfoState,
    private val watermarkState: State<WatermarkState>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var flags = changed

        // The composer is asked whether scope changed only when the bits under mask 6 are clear.
        // It records 4 if the scope changed and 2 if not.
        if (flags and 6 == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }

        // The body is skipped only when the flags under mask 19 equal 18 and the composer is
        // skipping. For example, changed 16 with an unchanged scope gives flags 18, so the group
        // is skipped. A changed scope gives 20, and 20 and 19 is 16, so the overlay is drawn.
        if (flags and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The loader's modifier is aligned to Center in this box, so it stays in the middle
            // whatever the box size.
            screen.PlayerScreenerLoader(
                bufferingState.isBuffering,
                isTabletMode,
                scope.align(Modifier.recomposeTrafficLight(), Alignment.Center),
                composer,
                0,
            )
            // Only the scope bits (flags and 14) are forwarded, combined with a fixed value.
            screen.Watermark(
                scope,
                watermarkState,
                controlsInfoState.watermarkRemainSecondsToShow,
                scope.constraints,
                controlsInfoState.canShowWatermark,
                controlsInfoState.isWatermarkShown,
                false,
                null,
                0L,
                0L,
                composer,
                flags and 14 or 1572864,
                448,
            )
        }
    }
}
