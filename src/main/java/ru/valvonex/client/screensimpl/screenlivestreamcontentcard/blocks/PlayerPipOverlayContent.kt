/*
 * Draws overlay layers inside a BoxWithConstraints scope: a buffering loader centered in the box,
 * then a watermark pinned to the top end. Both use the receiver scope, which supplies the align
 * modifiers and the constraints handed to the watermark. When the watermark reports that it has
 * been shown, the remaining seconds are wrapped in a WatermarkShownEvent and passed to fireEvent.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.WatermarkShownEvent
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.uikit.compose.isWideScreen

@Suppress("unused")
private class PlayerPipOverlayContent(
    private val bufferingState: BufferingState,
    private val watermarkState: WatermarkState,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val fireEvent: (ScreenEvent) -> Unit,
) : @Composable BoxWithConstraintsScope.(Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val isBuffering = bufferingState.isBuffering
        // align exists only on the BoxWithConstraintsScope receiver, so scope.run is needed to
        // build this modifier.
        val centerAlignedModifier = scope.run { Modifier.align(Alignment.Center) }
        // The loader is 72.dp on wide screens and 40.dp otherwise, and stays centered through the
        // modifier built just above.
        val animationModifier = centerAlignedModifier.size(if (isWideScreen()) 72.dp else 40.dp)
        StreamPlayerLoader(isBuffering, animationModifier)

        // Placed after the loader, so it draws above it wherever the two overlap in the box.
        Watermark(
            watermark = watermarkState.watermark,
            watermarkRemainSecondsToShow = streamControlsInfoState.watermarkRemainSecondsToShow,
            constraints = scope.constraints,
            canShowWatermark = streamControlsInfoState.canShowWatermark,
            isWatermarkShown = streamControlsInfoState.isWatermarkShown,
            onWatermarkShown = { remainSeconds ->
                fireEvent(WatermarkShownEvent(remainingSecondsToShow = remainSeconds))
            },
            modifier = scope.run { Modifier.align(Alignment.TopEnd) },
        )
    }
}
